/*
 * ERP STAND-IN (not the real back end): receipt vouchers. Seed: receipt_voucher.json (vouchers
 * written as the requests that would make them, each with its owner, company and status; a voucher
 * may receive seeded customer invoices). A voucher is kept as its
 * header, its item lines, its taxes and the invoices it receives (made from an approved customer
 * invoice); its amount is computed from them: items (qty x unit) + taxes (item total x %) +
 * invoices received. Statuses: 1 draft, 2 confirmed, 3 approved, 4 referred back, 5 deleted.
 * The app sends dates as dd-MM-yyyy; the list answers yyyy-MM-dd, the details dd-MM-yyyy.
 * How the voucher is paid is sent as paymentMode (0 none or cash, 1 cheque, 2 bank transfer) and
 * read back as paymentType (1 cheque, 2 transfer; 0 for cash) and modeOfPayment (1 cash, 2 bank).
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static erpstandin.CustomerInvoiceEndpoints.amount;
import static erpstandin.CustomerInvoiceEndpoints.fields;
import static erpstandin.CustomerInvoiceEndpoints.number;
import static erpstandin.ErpStandIn.DMY;
import static erpstandin.ErpStandIn.ISO;
import static erpstandin.ErpStandIn.STAMP;

public class ReceiptVoucherEndpoints {

    static final String VOUCHERS = "receiptVouchers";
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        LABELS.put("DirectItem", "Direct Item Receipt");
        LABELS.put("InvoicesItem", "Customer Item Receipt");
        LABELS.put("Invoices", "Customer Invoice Receipt");
    }

    static void register(ErpStandIn erp) {
        erp.seed("receipt_voucher");
        seedVouchers(erp);

        erp.on("load_receipt_vouchers", r -> {
            List<JsonObject> found = erp.listed(r, VOUCHERS, "documentDate", "status");
            Collections.reverse(found); // the last added first
            return found.stream().map(rv -> listRow(erp, rv)).collect(Collectors.toList());
        });

        erp.on("receipt_view", r -> view(erp, own(erp, r, r.intParam("receiptVoucherAutoId"))));

        erp.on("load_RV_header_dropdown", r -> {
            JsonObject data = new JsonObject();
            data.add("segment", DocumentsEndpoints.flag(r, "segment") ? erp.list("segments") : null);
            data.add("currency", DocumentsEndpoints.flag(r, "currency") ? erp.list("currencies") : null);
            data.add("customer", DocumentsEndpoints.flag(r, "customer") ? erp.list("customers") : null);
            if (DocumentsEndpoints.flag(r, "bank")) {
                JsonArray banks = new JsonArray();
                for (JsonElement element : erp.list("banks")) {
                    JsonObject bank = element.getAsJsonObject().deepCopy();
                    bank.remove("cheque_details");
                    banks.add(bank);
                }
                data.add("bank", banks);
            }
            JsonObject settings = DocumentsEndpoints.companySettings(erp, r);
            data.add("user_segment", settings.get("segmentID"));
            data.add("user_currency", settings.get("currencyID"));
            return data;
        });

        erp.on("create_receipt_header", r -> {
            JsonObject rv = r.param("receiptVoucherAutoId") == null ? newVoucher(erp, r, null)
                    : editable(own(erp, r, r.intParam("receiptVoucherAutoId")));
            header(erp, rv, r::param);
            if (r.param("receiptVoucherAutoId") == null) {
                erp.list(VOUCHERS).add(rv);
                return new ErpStandIn.Message("Receipt voucher " + rv.get("documentCode").getAsString() + " created", rv.get("documentAutoID"));
            }
            return new ErpStandIn.Message("Receipt voucher updated", rv.get("documentAutoID"));
        });

        erp.on("create_receipt_item", r -> {
            JsonObject rv = editable(own(erp, r, r.intParam("receiptVoucherAutoId")));
            JsonObject line = itemLine(erp, r::param);
            JsonArray lines = rv.getAsJsonArray("itemDetails");
            String detailID = r.param("receiptVoucherDetailAutoID");
            if (detailID == null) {
                line.addProperty("documentDetailAutoID", erp.newId());
                lines.add(line);
            } else {
                lines.set(indexOf(lines, "documentDetailAutoID", Integer.parseInt(detailID)), line);
                line.addProperty("documentDetailAutoID", Integer.parseInt(detailID));
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"documentDetailAutoID", "itemAutoID", "itemSystemCode", "itemDescription", "requestedQty",
                    "unitOfMeasureID", "unitOfMeasure", "unitAmount", "discountPercentage", "discountAmount", "totalAmount",
                    "narration", "warehouse", "wareHouseLocation"}) {
                data.add(key, line.get(key));
            }
            return new ErpStandIn.Message("Item detail saved", data);
        });

        erp.on("delete_receipt_item", r -> {
            erp.removeFrom(r, VOUCHERS, "itemDetails", "documentDetailAutoID", r.pathInt(0), ReceiptVoucherEndpoints::editable);
            return new ErpStandIn.Message("Item detail deleted", null);
        });

        erp.on("create_receipt_general_tax", r -> {
            JsonObject rv = editable(own(erp, r, r.intParam("receiptVoucherAutoId")));
            JsonObject tax = taxLine(erp, r::param);
            tax.addProperty("taxAutoID", erp.newId());
            rv.getAsJsonArray("addonTax").add(tax);
            total(rv);
            return new ErpStandIn.Message("Tax added", tax);
        });

        erp.on("delete_general_tax_receipt", r -> {
            erp.removeFrom(r, VOUCHERS, "addonTax", "taxAutoID", r.pathInt(0), ReceiptVoucherEndpoints::editable);
            return new ErpStandIn.Message("Tax deleted", null);
        });

        erp.on("confirm_receipt", r -> {
            JsonObject rv = editable(own(erp, r, r.intParam("receiptVoucherAutoId")));
            if (rv.getAsJsonArray("itemDetails").size() == 0 && rv.getAsJsonArray("DocumentDetails").size() == 0) {
                throw new ErpStandIn.Refusal("Please add at least one item detail before confirming.");
            }
            confirm(erp, r, rv);
            return new ErpStandIn.Message("Receipt voucher confirmed successfully", null);
        });

        erp.on("delete_receipt", r -> {
            JsonObject rv = editable(own(erp, r, r.pathInt(0)));
            rv.addProperty("status", 5);
            CoreEndpoints.withdraw(erp, "RV", rv.get("documentAutoID").getAsInt());
            return new ErpStandIn.Message("Receipt voucher deleted successfully", null);
        });

        erp.on("refer_back_receipt", r -> {
            CoreEndpoints.referBack(erp, own(erp, r, r.intParam("receiptVoucherAutoId")), "status", "RV",
                    "Only a confirmed voucher that waits for approval can be referred back.");
            return new ErpStandIn.Message("Receipt voucher referred back successfully", null);
        });

        CoreEndpoints.onDecision("RV", (row, approved, comment) -> {
            JsonObject rv = erp.get(VOUCHERS, "documentAutoID", row.get("documentAutoID").getAsInt());
            rv.addProperty("status", approved ? 3 : 4);
            rv.addProperty("approvedDate", LocalDate.now().format(ISO));
        });
    }

    // ---- the voucher and its lines ----

    /** A draft voucher that receives the invoice's balance (generate_RV_from_CINV). */
    static JsonObject fromInvoice(ErpStandIn erp, ErpStandIn.Request r, JsonObject inv, JsonObject invoiceView, double balance) {
        JsonObject bank = erp.get("banks", "GLAutoID", r.intParam("RVbankCode"));
        JsonObject rv = newVoucher(erp, r, "Invoices");
        rv.addProperty("documentDate", dmyToIso(r.required("RVdate")));
        rv.addProperty("referanceNo", r.param("referenceno"));
        rv.add("customerID", inv.get("customerID"));
        rv.add("segmentID", inv.get("segmentID"));
        rv.add("currencyID", inv.get("currencyID"));
        rv.add("RVNarration", inv.get("invoiceNarration"));
        String cheque = r.param("RVchequeNo");
        payment(rv, bank, cheque == null || cheque.isEmpty() ? 2 : 1, cheque, r.param("RVchequeDate"), null);
        receive(erp, rv, inv, invoiceView, balance);
        erp.list(VOUCHERS).add(rv);
        return rv;
    }

    private static void receive(ErpStandIn erp, JsonObject rv, JsonObject inv, JsonObject invoiceView, double amount) {
        JsonObject pulled = new JsonObject();
        pulled.addProperty("documentDetailAutoID", erp.newId());
        pulled.add("invoiceAutoID", inv.get("documentAutoID"));
        pulled.addProperty("docType", "CINV");
        pulled.addProperty("documentID", "CINV");
        pulled.add("pulledDocCode", invoiceView.get("invoiceCode"));
        pulled.add("pulledDocDate", inv.get("invoiceDate"));
        pulled.add("pulledDocAmount", invoiceView.get("total_value"));
        pulled.add("dueAmount", invoiceView.get("balance"));
        pulled.addProperty("balanceAmount", invoiceView.get("balance").getAsDouble() - amount);
        pulled.add("referenceNo", invoiceView.get("referenceNo"));
        pulled.addProperty("totalAmount", amount);
        pulled.add("segmentCode", invoiceView.get("segmentCode"));
        rv.getAsJsonArray("DocumentDetails").add(pulled);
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

    private static void header(ErpStandIn erp, JsonObject rv, Function<String, String> p) {
        String type = p.apply("vouchertype");
        rv.addProperty("documentType", type);
        rv.addProperty("segmentID", number(p, "segment"));
        rv.addProperty("documentDate", dmyToIso(p.apply("RVdate")));
        rv.addProperty("referanceNo", p.apply("referenceno") == null ? "" : p.apply("referenceno"));
        if (type.equals("DirectItem")) {
            if (p.apply("customerName") == null || p.apply("customerName").trim().isEmpty()) {
                throw new ErpStandIn.Refusal("Please enter a customer name.");
            }
            rv.addProperty("customerID", -1);
            rv.addProperty("customerName", p.apply("customerName"));
        } else {
            rv.addProperty("customerID", number(p, "customerID"));
            rv.addProperty("customerName", "");
        }
        rv.addProperty("currencyID", number(p, "transactionCurrencyID"));
        JsonObject bank = erp.get("banks", "GLAutoID", number(p, "RVbankCode"));
        int mode = number(p, "paymentMode");
        if (bank.get("isCash").getAsInt() == 0 && mode == 1 && (p.apply("RVchequeNo") == null || p.apply("RVchequeNo").trim().isEmpty())) {
            throw new ErpStandIn.Refusal("Please enter a cheque number.");
        }
        payment(rv, bank, mode, p.apply("RVchequeNo"), p.apply("RVchequeDate"), p.apply("bankTransferDetails"));
        rv.addProperty("RVNarration", p.apply("RVNarration") == null ? "" : p.apply("RVNarration"));
    }

    /** Keeps how the voucher is paid (see the top). */
    private static void payment(JsonObject rv, JsonObject bank, int paymentMode, String chequeNo, String chequeDate, String transferDetails) {
        boolean cash = bank.get("isCash").getAsInt() == 1;
        rv.add("bankGLAutoID", bank.get("GLAutoID"));
        rv.addProperty("modeOfPayment", cash ? 1 : 2);
        rv.addProperty("paymentType", cash ? 0 : paymentMode);
        rv.addProperty("RVchequeNo", !cash && paymentMode == 1 ? chequeNo : "");
        rv.addProperty("RVchequeDate", !cash && paymentMode == 1 ? dmyToIso(chequeDate) : null);
        rv.addProperty("bankTransferDetails", !cash && paymentMode == 2 && transferDetails != null ? transferDetails : "");
    }

    /** An item line: qty x unit amount. */
    private static JsonObject itemLine(ErpStandIn erp, Function<String, String> p) {
        JsonObject item = erp.get("items", "itemAutoID", number(p, "itemAutoID"));
        JsonObject warehouse = erp.get("warehouses", "wareHouseAutoID", number(p, "wareHouseAutoID"));
        JsonObject uom = null;
        JsonArray units = new JsonArray();
        for (JsonElement element : item.getAsJsonArray("UOM")) {
            JsonObject unit = new JsonObject();
            unit.addProperty("UnitID", element.getAsJsonObject().get("UnitID").getAsInt());
            unit.add("UnitShortCode", element.getAsJsonObject().get("UnitShortCode"));
            unit.add("UnitDes", element.getAsJsonObject().get("UnitDes"));
            unit.addProperty("conversion", element.getAsJsonObject().get("conversion").getAsDouble());
            units.add(unit);
            uom = unit.get("UnitID").getAsInt() == number(p, "UnitOfMeasureID") ? unit : uom;
        }
        int qty = number(p, "quantityRequested");
        double unitAmount = amount(p, "estimatedAmount");
        if (qty <= 0 || unitAmount <= 0) {
            throw new ErpStandIn.Refusal("Please enter a quantity and an amount more than 0.");
        }
        double stock = DocumentsEndpoints.stock(erp, item.get("itemAutoID").getAsInt(), warehouse.get("wareHouseAutoID").getAsInt());
        if (qty > stock) {
            throw new ErpStandIn.Refusal("Insufficient stock: " + warehouse.get("wareHouseCode").getAsString() + " holds " + stock + ".");
        }
        JsonObject line = new JsonObject();
        line.addProperty("itemAutoID", item.get("itemAutoID").getAsInt());
        line.add("itemSystemCode", item.get("itemSystemCode"));
        line.add("itemDescription", item.get("itemDescription"));
        line.addProperty("requestedQty", qty);
        line.add("unitOfMeasureID", uom.get("UnitID"));
        line.add("unitOfMeasure", uom.get("UnitShortCode"));
        line.addProperty("unitAmount", unitAmount);
        line.addProperty("discountPercentage", 0.0);
        line.addProperty("discountAmount", 0.0);
        line.addProperty("totalAmount", qty * unitAmount);
        line.addProperty("narration", p.apply("comment"));
        line.add("warehouse", warehouse.get("wareHouseDescription"));
        line.add("wareHouseLocation", warehouse.get("wareHouseLocation"));
        line.add("wareHouseAutoID", warehouse.get("wareHouseAutoID"));
        line.add("UOM", units);
        return line;
    }

    private static JsonObject taxLine(ErpStandIn erp, Function<String, String> p) {
        JsonObject type = erp.get("taxTypes", "taxMasterAutoID", number(p, "text_type"));
        double percentage = amount(p, "percentage");
        if (percentage <= 0 || percentage > 100) {
            throw new ErpStandIn.Refusal("Tax percentage should be within 0 to 100.");
        }
        JsonObject tax = new JsonObject();
        tax.add("taxMasterAutoID", type.get("taxMasterAutoID"));
        tax.add("taxDescription", type.get("taxDescription"));
        tax.add("taxShortCode", type.get("taxShortCode"));
        tax.addProperty("taxPercentage", percentage);
        tax.addProperty("narration", type.get("taxDescription").getAsString() + " " + percentage + "%");
        return tax;
    }

    private static int indexOf(JsonArray entries, String key, int id) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getAsJsonObject().get(key).getAsInt() == id) {
                return i;
            }
        }
        throw new ErpStandIn.Refusal("No record found.");
    }

    /** The voucher's amount: items, their taxes (item total x %) and the invoices it receives. */
    static double total(JsonObject rv) {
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

    /** The voucher as receipt_view answers it (receipt_voucher_details.Data). */
    private static JsonObject view(ErpStandIn erp, JsonObject rv) {
        double total = total(rv);
        JsonObject data = rv.deepCopy();
        data.remove("ownerEmpID");
        data.remove("companyID");
        data.addProperty("transactionAmount", total);
        data.addProperty("documentTypeLabel", LABELS.get(rv.get("documentType").getAsString()));
        data.addProperty("documentDate", LocalDate.parse(rv.get("documentDate").getAsString(), ISO).format(DMY));
        data.addProperty("RVchequeDate", rv.get("RVchequeDate").isJsonNull() ? null
                : LocalDate.parse(rv.get("RVchequeDate").getAsString(), ISO).format(DMY));
        JsonObject bank = erp.get("banks", "GLAutoID", rv.get("bankGLAutoID").getAsInt());
        data.addProperty("RVbankCode", bank.get("GLAutoID").getAsString());
        data.add("bankGLSecondaryCode", bank.get("bankName"));
        data.add("segmentCode", erp.get("segments", "segmentID", rv.get("segmentID").getAsInt()).get("segmentCode"));
        JsonObject customer = erp.find("customers", "id", rv.get("customerID").getAsInt());
        data.add("customerName", customer == null ? rv.get("customerName") : customer.get("cus_desc"));
        JsonObject currency = erp.get("currencies", "currencyID", rv.get("currencyID").getAsInt());
        JsonObject code = new JsonObject();
        code.add("code", currency.get("currencyCode"));
        code.add("decimals", currency.get("decimalPlaces"));
        data.add("currency", code);
        data.addProperty("isDeleted", rv.get("status").getAsInt() == 5 ? 1 : 0);
        data.add("GLDetails", new JsonArray());
        data.add("AdvanceDetails", new JsonArray());
        data.add("attachments", CoreEndpoints.attachments(erp, "RV", rv.get("documentAutoID").getAsInt()));
        data.add("approval_details", CustomerInvoiceEndpoints.approvalDetails(erp, "RV", rv, rv.get("status").getAsInt()));
        return data;
    }

    /** The row of the voucher list (receipt_voucher_history.Datum). */
    private static JsonObject listRow(ErpStandIn erp, JsonObject rv) {
        JsonObject view = view(erp, rv);
        JsonObject row = new JsonObject();
        row.add("masterID", rv.get("documentAutoID"));
        for (String key : new String[]{"documentType", "documentCode", "documentDate", "referanceNo", "paymentType", "modeOfPayment",
                "bankGLAutoID", "segmentID", "RVchequeNo", "customerID"}) {
            row.add(key, rv.get(key));
        }
        for (String key : new String[]{"documentTypeLabel", "RVbankCode", "bankGLSecondaryCode", "segmentCode", "RVchequeDate", "customerName"}) {
            row.add(key, view.get(key));
        }
        row.add("documentStatus", rv.get("status"));
        row.add("narration", rv.get("RVNarration"));
        JsonObject customer = erp.find("customers", "id", rv.get("customerID").getAsInt());
        row.add("customerSystemCode", customer == null ? null : customer.get("cus_code"));
        row.add("Currency", view.get("currency"));
        row.add("amount", view.get("transactionAmount"));
        return row;
    }

    /** Confirms the voucher and puts it in the approvals list with the details the approval screen reads. */
    private static void confirm(ErpStandIn erp, ErpStandIn.Request r, JsonObject rv) {
        rv.addProperty("status", 2);
        rv.addProperty("confirmedDate", LocalDateTime.now().format(STAMP));
        JsonObject view = view(erp, rv);
        JsonObject currency = new JsonObject();
        currency.add("code", view.getAsJsonObject("currency").get("code"));
        currency.add("decimalPlaces", view.getAsJsonObject("currency").get("decimals"));
        JsonObject header = new JsonObject();
        header.add("documentAutoID", view.get("documentAutoID"));
        header.addProperty("doucmentID", "RV");
        header.add("documentCode", view.get("documentCode"));
        header.add("name", view.get("customerName"));
        JsonObject customer = erp.find("customers", "id", rv.get("customerID").getAsInt());
        header.add("address", customer == null ? null : customer.get("cus_country"));
        header.add("documentDate", rv.get("documentDate"));
        header.add("segmentCode", view.get("segmentCode"));
        JsonObject headerCurrency = new JsonObject();
        headerCurrency.add("currency", currency.get("code"));
        headerCurrency.add("decimalPlaces", currency.get("decimalPlaces"));
        header.add("currency", headerCurrency);
        header.add("confirmedEmpName", r.employee.get("name2"));
        header.add("confirmedDate", rv.get("confirmedDate"));
        header.add("narration", view.get("RVNarration"));
        header.add("toBank", view.get("bankGLSecondaryCode"));
        header.add("chequeNo", view.get("RVchequeNo"));
        header.add("chequeDate", view.get("RVchequeDate"));
        JsonArray items = new JsonArray(), taxes = new JsonArray();
        for (JsonElement element : view.getAsJsonArray("itemDetails")) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.remove("UOM");
            entry.remove("wareHouseAutoID");
            items.add(entry);
        }
        for (JsonElement element : view.getAsJsonArray("addonTax")) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.remove("taxMasterAutoID");
            entry.addProperty("taxAutoID", entry.get("taxAutoID").getAsString());
            taxes.add(entry);
        }
        JsonObject details = new JsonObject();
        details.add("header", header);
        details.add("itemDetails", items);
        details.add("taxDetails", taxes);
        details.add("mergedDocDetails", view.get("DocumentDetails"));
        details.add("documentGrandTotal", view.get("transactionAmount"));
        details.add("attachments", view.get("attachments"));
        erp.submit(r, "RV", view.get("documentCode"), "Receipt Voucher", view.get("documentAutoID"), rv.get("confirmedDate"), view.get("RVNarration"),
                currency, view.get("transactionAmount"), view.get("segmentCode"), "srp_erp_customerreceiptmaster", "receiptVoucherAutoId", details);
    }

    // ---- helpers ----

    /** Loads the seeded vouchers through the same steps the requests take. */
    private static void seedVouchers(ErpStandIn erp) {
        for (JsonElement element : erp.list("receiptVoucherSeeds")) {
            JsonObject seed = element.getAsJsonObject();
            ErpStandIn.Request owner = erp.owner(seed.get("owner").getAsString(), seed.get("companyID").getAsString());
            JsonObject rv = newVoucher(erp, owner, null);
            rv.add("documentAutoID", seed.get("receiptVoucherAutoId"));
            rv.addProperty("documentCode", String.format("RV%06d", seed.get("receiptVoucherAutoId").getAsInt()));
            header(erp, rv, fields(seed.getAsJsonObject("header")));
            for (JsonElement line : CustomerInvoiceEndpoints.lines(seed, "item")) {
                JsonObject item = itemLine(erp, fields(line.getAsJsonObject()));
                item.addProperty("documentDetailAutoID", erp.newId());
                rv.getAsJsonArray("itemDetails").add(item);
            }
            for (JsonElement line : CustomerInvoiceEndpoints.lines(seed, "tax")) {
                JsonObject tax = taxLine(erp, fields(line.getAsJsonObject()));
                tax.addProperty("taxAutoID", erp.newId());
                rv.getAsJsonArray("addonTax").add(tax);
            }
            for (JsonElement line : CustomerInvoiceEndpoints.lines(seed, "invoices")) {
                JsonObject inv = erp.get(CustomerInvoiceEndpoints.INVOICES, "documentAutoID", line.getAsJsonObject().get("invoiceAutoID").getAsInt());
                rv.addProperty("documentType", "Invoices");
                receive(erp, rv, inv, CustomerInvoiceEndpoints.view(erp, inv), line.getAsJsonObject().get("amount").getAsDouble());
            }
            erp.list(VOUCHERS).add(rv);
            if (seed.get("status").getAsInt() == 2) {
                confirm(erp, owner, rv);
            }
        }
        erp.state().remove("receiptVoucherSeeds");
    }

    private static JsonObject own(ErpStandIn erp, ErpStandIn.Request r, int id) {
        return erp.own(r, VOUCHERS, "documentAutoID", id);
    }

    private static JsonObject editable(JsonObject rv) {
        return ErpStandIn.editable(rv, rv.get("status").getAsInt(), "Receipt voucher " + rv.get("documentCode").getAsString());
    }

    /** A date the app sent as dd-MM-yyyy, as the state keeps it (yyyy-MM-dd). */
    private static String dmyToIso(String value) {
        return ErpStandIn.date(value, DMY).format(ISO);
    }
}
