/*
 * ERP STAND-IN (not the real back end): what the document screens share: header and detail dropdowns, item search, warehouse stock.
 */
package erpstandin;

public class DocumentsEndpoints {

    static void register(ErpStandIn erp) {
    }
}
