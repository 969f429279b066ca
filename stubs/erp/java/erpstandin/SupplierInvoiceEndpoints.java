/*
 * ERP STAND-IN (not the real back end): supplier invoices and payment vouchers made from them.
 */
package erpstandin;

public class SupplierInvoiceEndpoints {

    static void register(ErpStandIn erp) {
    }
}
