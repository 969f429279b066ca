/*
 * ERP STAND-IN (not the real back end): customer invoices and receipt vouchers made from them.
 */
package erpstandin;

public class CustomerInvoiceEndpoints {

    static void register(ErpStandIn erp) {
    }
}
