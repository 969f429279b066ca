/*
 * ERP STAND-IN (not the real back end): leave applications and leave cancellations.
 */
package erpstandin;

public class LeaveEndpoints {

    static void register(ErpStandIn erp) {
    }
}
