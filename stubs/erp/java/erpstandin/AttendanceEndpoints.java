/*
 * ERP STAND-IN (not the real back end): attendance history, clock in and out, pay slips.
 */
package erpstandin;

public class AttendanceEndpoints {

    static void register(ErpStandIn erp) {
    }
}
