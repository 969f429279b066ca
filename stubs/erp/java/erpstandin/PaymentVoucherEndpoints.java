/*
 * ERP STAND-IN (not the real back end): payment vouchers.
 */
package erpstandin;

public class PaymentVoucherEndpoints {

    static void register(ErpStandIn erp) {
    }
}
