/*
 * ERP STAND-IN (not the real back end): receipt vouchers.
 */
package erpstandin;

public class ReceiptVoucherEndpoints {

    static void register(ErpStandIn erp) {
    }
}
