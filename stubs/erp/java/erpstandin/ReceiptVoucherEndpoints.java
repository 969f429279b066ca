/*
 * ERP STAND-IN (not the real back end): receipt vouchers. A voucher is kept as its header, its item
 * lines, its taxes and the invoices it receives (made from an approved customer invoice); its
 * amount is computed from them: items (qty x unit) + taxes (item total x %) + invoices received.
 * Statuses: 1 draft, 2 confirmed, 3 approved, 4 referred back, 5 deleted. The list answers dates
 * as yyyy-MM-dd.
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class ReceiptVoucherEndpoints {

    static final String VOUCHERS = "receiptVouchers";
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        LABELS.put("DirectItem", "Direct Item Receipt");
        LABELS.put("InvoicesItem", "Customer Item Receipt");
        LABELS.put("Invoices", "Customer Invoice Receipt");
    }

    static void register(ErpStandIn erp) {
        erp.on("load_receipt_vouchers", r -> {
            LocalDate from = LocalDate.parse(r.required("date_range_start"), CustomerInvoiceEndpoints.ISO);
            LocalDate to = LocalDate.parse(r.required("date_range_end"), CustomerInvoiceEndpoints.ISO);
            String status = r.param("status") == null ? "all" : r.param("status");
            JsonArray rows = new JsonArray();
            for (int i = erp.list(VOUCHERS).size() - 1; i >= 0; i--) {
                JsonObject rv = erp.list(VOUCHERS).get(i).getAsJsonObject();
                LocalDate date = LocalDate.parse(rv.get("documentDate").getAsString(), CustomerInvoiceEndpoints.ISO);
                if (CustomerInvoiceEndpoints.mine(rv, r) && !date.isBefore(from) && !date.isAfter(to)
                        && (status.equals("all") || status.equals(rv.get("status").getAsString()))) {
                    rows.add(listRow(erp, rv));
                }
            }
            return rows;
        });
    }

    /** A draft voucher that receives the invoice's balance (generate_RV_from_CINV). */
    static JsonObject fromInvoice(ErpStandIn erp, ErpStandIn.Request r, JsonObject inv, JsonObject invoiceView, double balance) {
        JsonObject bank = DocumentsEndpoints.byId(erp, "banks", "GLAutoID", r.intParam("RVbankCode"));
        JsonObject rv = newVoucher(erp, r, "Invoices");
        rv.addProperty("documentDate", dmyToIso(r.required("RVdate"), "RVdate"));
        rv.addProperty("referanceNo", r.param("referenceno"));
        rv.add("customerID", inv.get("customerID"));
        rv.add("segmentID", inv.get("segmentID"));
        rv.add("currencyID", inv.get("currencyID"));
        rv.add("RVNarration", inv.get("invoiceNarration"));
        payment(rv, bank, bank.get("isCash").getAsInt() == 1 ? 0 : r.param("RVchequeNo") == null || r.param("RVchequeNo").isEmpty() ? 2 : 1,
                r.param("RVchequeNo"), r.param("RVchequeDate"), null);
        JsonObject pulled = new JsonObject();
        pulled.addProperty("documentDetailAutoID", erp.newId());
        pulled.add("invoiceAutoID", inv.get("documentAutoID"));
        pulled.addProperty("docType", "CINV");
        pulled.addProperty("documentID", "CINV");
        pulled.add("pulledDocCode", invoiceView.get("invoiceCode"));
        pulled.add("pulledDocDate", inv.get("invoiceDate"));
        pulled.add("pulledDocAmount", invoiceView.get("total_value"));
        pulled.addProperty("dueAmount", balance);
        pulled.addProperty("balanceAmount", 0.0);
        pulled.add("referenceNo", invoiceView.get("referenceNo"));
        pulled.addProperty("totalAmount", balance);
        pulled.add("segmentCode", invoiceView.get("segmentCode"));
        rv.getAsJsonArray("DocumentDetails").add(pulled);
        erp.list(VOUCHERS).add(rv);
        return rv;
    }

    /** What the vouchers that are not deleted receive against an invoice. */
    static double receivedFor(ErpStandIn erp, int invoiceAutoID) {
        double received = 0;
        for (JsonElement element : erp.list(VOUCHERS)) {
            JsonObject rv = element.getAsJsonObject();
            if (rv.get("status").getAsInt() != 5) {
                for (JsonElement pulled : rv.getAsJsonArray("DocumentDetails")) {
                    if (pulled.getAsJsonObject().get("invoiceAutoID").getAsInt() == invoiceAutoID) {
                        received += pulled.getAsJsonObject().get("totalAmount").getAsDouble();
                    }
                }
            }
        }
        return received;
    }

    private static JsonObject newVoucher(ErpStandIn erp, ErpStandIn.Request r, String type) {
        JsonObject rv = new JsonObject();
        int id = erp.newId();
        rv.addProperty("documentAutoID", id);
        rv.addProperty("documentCode", String.format("RV%06d", id));
        rv.addProperty("documentType", type);
        rv.addProperty("status", 1);
        rv.addProperty("companyID", r.company.get("companyId").getAsString());
        rv.addProperty("ownerEmpID", r.employee.get("empID").getAsString());
        rv.addProperty("customerName", "");
        for (String list : new String[]{"itemDetails", "addonTax", "DocumentDetails"}) {
            rv.add(list, new JsonArray());
        }
        return rv;
    }

    /**
     * Keeps how the voucher is paid: the app sends paymentMode (0 none or cash, 1 cheque, 2 bank
     * transfer) and reads it back as paymentType (1 cheque, 2 transfer) and modeOfPayment (1 cash,
     * 2 bank).
     */
    private static void payment(JsonObject rv, JsonObject bank, int paymentMode, String chequeNo, String chequeDate, String transferDetails) {
        boolean cash = bank.get("isCash").getAsInt() == 1;
        rv.add("bankGLAutoID", bank.get("GLAutoID"));
        rv.addProperty("modeOfPayment", cash ? 1 : 2);
        rv.addProperty("paymentType", cash ? 0 : paymentMode);
        rv.addProperty("RVchequeNo", !cash && paymentMode == 1 ? chequeNo : "");
        rv.addProperty("RVchequeDate", !cash && paymentMode == 1 ? dmyToIso(chequeDate, "RVchequeDate") : null);
        rv.addProperty("bankTransferDetails", !cash && paymentMode == 2 && transferDetails != null ? transferDetails : "");
    }

    /** The voucher's amount: items, their taxes and the invoices it receives. */
    static double amount(JsonObject rv) {
        double items = 0, taxes = 0, invoices = 0;
        for (JsonElement line : rv.getAsJsonArray("itemDetails")) {
            items += line.getAsJsonObject().get("totalAmount").getAsDouble();
        }
        for (JsonElement tax : rv.getAsJsonArray("addonTax")) {
            tax.getAsJsonObject().addProperty("taxAmount", items * tax.getAsJsonObject().get("taxPercentage").getAsDouble() / 100);
            taxes += tax.getAsJsonObject().get("taxAmount").getAsDouble();
        }
        for (JsonElement pulled : rv.getAsJsonArray("DocumentDetails")) {
            invoices += pulled.getAsJsonObject().get("totalAmount").getAsDouble();
        }
        return items + taxes + invoices;
    }

    /** The row of the voucher list (receipt_voucher_history.Datum). */
    private static JsonObject listRow(ErpStandIn erp, JsonObject rv) {
        JsonObject row = new JsonObject();
        row.add("masterID", rv.get("documentAutoID"));
        for (String key : new String[]{"documentType", "documentCode", "documentDate", "referanceNo", "paymentType", "modeOfPayment",
                "bankGLAutoID", "segmentID", "RVchequeNo", "RVchequeDate", "customerID"}) {
            row.add(key, rv.get(key));
        }
        row.addProperty("documentTypeLabel", LABELS.get(rv.get("documentType").getAsString()));
        row.add("documentStatus", rv.get("status"));
        row.add("narration", rv.get("RVNarration"));
        row.add("segmentCode", erp.get("segments", "segmentID", rv.get("segmentID").getAsInt()).get("segmentCode"));
        JsonObject customer = erp.find("customers", "id", rv.get("customerID").getAsInt());
        row.add("customerSystemCode", customer == null ? null : customer.get("cus_code"));
        row.add("customerName", customer == null ? rv.get("customerName") : customer.get("cus_desc"));
        JsonObject currency = erp.get("currencies", "currencyID", rv.get("currencyID").getAsInt());
        JsonObject code = new JsonObject();
        code.add("code", currency.get("currencyCode"));
        code.add("decimals", currency.get("decimalPlaces"));
        row.add("Currency", code);
        row.addProperty("amount", amount(rv));
        return row;
    }

    static String dmyToIso(String value, String key) {
        try {
            return LocalDate.parse(value, CustomerInvoiceEndpoints.DMY).format(CustomerInvoiceEndpoints.ISO);
        } catch (RuntimeException e) {
            throw new ErpStandIn.Refusal("Please enter a valid " + key + ".");
        }
    }
}
