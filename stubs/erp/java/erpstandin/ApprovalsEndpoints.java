/*
 * ERP STAND-IN (not the real back end): approval details of every document type, and the seeded documents of other types.
 */
package erpstandin;

public class ApprovalsEndpoints {

    static void register(ErpStandIn erp) {
    }
}
