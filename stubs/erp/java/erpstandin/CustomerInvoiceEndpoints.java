/*
 * ERP STAND-IN (not the real back end): customer invoices and receipt vouchers made from them.
 * Seed: customer_invoice.json (discount and extra charge types; invoices written as the requests
 * that would make them, each with its owner, company and status).
 * An invoice is kept as its header, its lines (Item and GL), discounts, extra charges and taxes;
 * every amount and total is computed from what the app sent, as the new-invoice screen computes
 * them: total = items (net, with their own tax) + GL (after discount); discount = total x %;
 * tax base = items without their tax + taxable extra charges + GL - discount; tax = base x %;
 * total_value = total - discount + extra charges + tax. Statuses: 1 draft, 2 confirmed,
 * 3 approved, 4 referred back, 5 deleted. Dates come in as yyyy-MM-dd and go out as dd-MM-yyyy.
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import static erpstandin.ErpStandIn.DMY;
import static erpstandin.ErpStandIn.ISO;
import static erpstandin.ErpStandIn.STAMP;

public class CustomerInvoiceEndpoints {

    static final String INVOICES = "customerInvoices";

    static void register(ErpStandIn erp) {
        erp.seed("customer_invoice");
        seedInvoices(erp);

        erp.on("fetch_customer_invoices", r -> {
            List<JsonObject> found = erp.listed(r, INVOICES, "invoiceDate", "documentStatus");
            Collections.reverse(found); // the last added first
            return found.stream().map(inv -> listRow(erp, inv)).collect(Collectors.toList());
        });

        erp.on("customer_invoice_view", r -> view(erp, own(erp, r, r.intParam("invoiceAutoID"))));

        erp.on("customer_invoice_details_drops", r -> {
            JsonObject data = DocumentsEndpoints.detailDrops(erp, r);
            data.add("discount", DocumentsEndpoints.flag(r, "discount") ? erp.list("cinvDiscountTypes") : null);
            data.add("extraCharges", DocumentsEndpoints.flag(r, "extraCharges") ? erp.list("cinvExtraChargeTypes") : null);
            return data;
        });

        erp.on("create_customer_invoice_header", r -> {
            JsonObject inv;
            if (r.param("invoiceAutoID") != null) {
                inv = editable(own(erp, r, r.intParam("invoiceAutoID")));
            } else {
                inv = new JsonObject();
                int id = erp.newId();
                inv.addProperty("documentAutoID", id);
                inv.addProperty("invoiceCode", String.format("CINV%06d", id));
                inv.addProperty("documentStatus", 1);
                inv.addProperty("companyID", r.company.get("companyId").getAsString());
                inv.addProperty("ownerEmpID", r.employee.get("empID").getAsString());
                for (String list : new String[]{"details", "discount", "extraCharges", "tax"}) {
                    inv.add(list, new JsonArray());
                }
            }
            header(erp, inv, r::param);
            if (r.param("invoiceAutoID") == null) {
                erp.list(INVOICES).add(inv);
                return new ErpStandIn.Message("Customer invoice " + inv.get("invoiceCode").getAsString() + " created", inv.get("documentAutoID"));
            }
            return new ErpStandIn.Message("Customer invoice updated", inv.get("documentAutoID"));
        });

        erp.on("create_customer_invoice_item", r -> {
            JsonObject inv = editable(own(erp, r, r.intParam("invoiceAutoID")));
            JsonObject line = putLine(erp, inv, itemLine(erp, inv, r::param), r.param("invoiceDetailsAutoID"));
            JsonObject data = new JsonObject();
            data.add("documentAutoID", inv.get("documentAutoID"));
            data.add("documentDetailID", line.get("invoiceDetailsAutoID"));
            data.addProperty("type", "Item");
            data.add("itemAutoID", line.getAsJsonObject("itemCode").get("itemAutoID"));
            data.add("itemSystemCode", line.getAsJsonObject("itemCode").get("itemSystemCode"));
            data.add("itemDescription", line.getAsJsonObject("itemCode").get("itemDescription"));
            data.add("wareHouseAutoID", line.getAsJsonObject("warehouse").get("wareHouseAutoID"));
            data.add("requestedQty", line.getAsJsonObject("itemCode").get("requestedQty"));
            for (String key : new String[]{"transactionAmount", "discountPercentage", "discountAmount", "taxPercentage", "taxAmount", "totalAfterTax", "description"}) {
                data.add(key, line.get(key));
            }
            return new ErpStandIn.Message("Item detail saved", data);
        });

        erp.on("create_customer_invoice_income", r -> {
            JsonObject inv = editable(own(erp, r, r.intParam("invoiceAutoID")));
            JsonObject line = putLine(erp, inv, glLine(erp, r::param), r.param("invoiceDetailsAutoID"));
            JsonObject data = new JsonObject();
            data.add("InvoiceDetailAutoID", line.get("invoiceDetailsAutoID"));
            data.add("InvoiceAutoID", inv.get("documentAutoID"));
            data.add("GLAutoID", line.getAsJsonObject("GLCode").get("GLAutoID"));
            data.add("transactionAmount", line.get("transactionAmount"));
            return new ErpStandIn.Message("Income detail saved", data);
        });

        erp.on("invoice_detail_direct", r -> {
            erp.removeFrom(r, INVOICES, "details", "invoiceDetailsAutoID", r.pathInt(0), CustomerInvoiceEndpoints::editable);
            return new ErpStandIn.Message("Detail deleted", null);
        });

        erp.on("create_customer_invoice_tax", r -> {
            JsonObject inv = editable(own(erp, r, r.intParam("InvoiceAutoID")));
            JsonObject tax = taxLine(erp, r::param);
            tax.addProperty("taxDetailAutoID", erp.newId());
            inv.getAsJsonArray("tax").add(tax);
            totals(erp, inv);
            tax.add("invoiceAutoID", inv.get("documentAutoID"));
            return new ErpStandIn.Message("Tax added", tax);
        });

        erp.on("delete_customerInvoice_tax", r -> {
            erp.removeFrom(r, INVOICES, "tax", "taxDetailAutoID", r.pathInt(0), CustomerInvoiceEndpoints::editable);
            return new ErpStandIn.Message("Tax deleted", null);
        });

        erp.on("create_customer_invoice_discount", r -> {
            JsonObject inv = editable(own(erp, r, r.intParam("InvoiceAutoID")));
            JsonObject discount = discountLine(erp, inv, r::param);
            discount.addProperty("discountDetailID", erp.newId());
            inv.getAsJsonArray("discount").add(discount);
            return new ErpStandIn.Message("Discount added", discount.get("discountDetailID"));
        });

        erp.on("customerInvoice_discount", r -> {
            erp.removeFrom(r, INVOICES, "discount", "discountDetailID", r.pathInt(0), CustomerInvoiceEndpoints::editable);
            return new ErpStandIn.Message("Discount deleted", null);
        });

        erp.on("create_customer_invoice_extraCharges", r -> {
            JsonObject inv = editable(own(erp, r, r.intParam("InvoiceAutoID")));
            JsonObject charge = extraChargeLine(erp, r::param);
            charge.addProperty("extraChargeDetailID", erp.newId());
            inv.getAsJsonArray("extraCharges").add(charge);
            return new ErpStandIn.Message("Extra charge added", charge.get("extraChargeDetailID"));
        });

        erp.on("customerInvoice_extraCharge", r -> {
            erp.removeFrom(r, INVOICES, "extraCharges", "extraChargeDetailID", r.pathInt(0), CustomerInvoiceEndpoints::editable);
            return new ErpStandIn.Message("Extra charge deleted", null);
        });

        erp.on("confirm_customer_invoice", r -> {
            JsonObject inv = editable(own(erp, r, r.intParam("invoiceAutoID")));
            if (inv.getAsJsonArray("details").size() == 0) {
                throw new ErpStandIn.Refusal("Please add at least one item or income detail before confirming.");
            }
            confirm(erp, r, inv);
            return new ErpStandIn.Message("Customer invoice confirmed successfully", null);
        });

        erp.on("delete_customerInvoice", r -> {
            JsonObject inv = editable(own(erp, r, r.pathInt(0)));
            inv.addProperty("documentStatus", 5);
            CoreEndpoints.withdraw(erp, "CINV", inv.get("documentAutoID").getAsInt());
            return new ErpStandIn.Message("Customer invoice deleted successfully", null);
        });

        erp.on("refer_back_customer_invoice", r -> {
            CoreEndpoints.referBack(erp, own(erp, r, r.intParam("invoiceAutoID")), "documentStatus", "CINV",
                    "Only a confirmed invoice that waits for approval can be referred back.");
            return new ErpStandIn.Message("Customer invoice referred back successfully", null);
        });

        erp.on("generate_RV_from_CINV", r -> {
            JsonObject inv = own(erp, r, r.intParam("invoiceAutoID"));
            double balance = balance(erp, inv);
            if (balance <= 0) {
                throw new ErpStandIn.Refusal("This invoice has no balance left to receive.");
            }
            JsonObject rv = ReceiptVoucherEndpoints.fromInvoice(erp, r, inv, view(erp, inv), balance);
            return new ErpStandIn.Message("Receipt voucher " + rv.get("documentCode").getAsString() + " created", null);
        });

        CoreEndpoints.onDecision("CINV", (row, approved, comment) -> {
            JsonObject inv = erp.get(INVOICES, "documentAutoID", row.get("documentAutoID").getAsInt());
            inv.addProperty("documentStatus", approved ? 3 : 4);
            inv.addProperty("approvedDate", LocalDate.now().format(ISO));
        });
    }

    // ---- the invoice and its lines ----

    private static void header(ErpStandIn erp, JsonObject inv, Function<String, String> p) {
        inv.addProperty("invoiceType", p.apply("invoiceType"));
        inv.addProperty("segmentID", number(p, "segmentID"));
        inv.addProperty("customerID", number(p, "customerID"));
        inv.addProperty("currencyID", number(p, "transactionCurrencyID"));
        inv.addProperty("bankGLAutoID", number(p, "RVbankCode"));
        inv.addProperty("salesPersonID", number(p, "salesPersonID"));
        for (String key : new String[]{"invoiceDate", "customerInvoiceDate", "invoiceDueDate"}) {
            inv.addProperty(key, ErpStandIn.date(p.apply(key), ISO).format(ISO));
        }
        for (String key : new String[]{"referenceNo", "contactPersonName", "contactPersonNumber", "invoiceNarration"}) {
            inv.addProperty(key, p.apply(key) == null ? "" : p.apply(key));
        }
        inv.addProperty("isPrintDN", number(p, "isPrintDN") == 1 ? 1 : 0);
    }

    /** An item line: gross = qty x unit; discount = gross x %; tax on what is left; net = gross - discount + tax. */
    private static JsonObject itemLine(ErpStandIn erp, JsonObject inv, Function<String, String> p) {
        JsonObject item = erp.get("items", "itemAutoID", number(p, "itemAutoID"));
        JsonObject warehouse = erp.get("warehouses", "wareHouseAutoID", number(p, "wareHouseAutoID"));
        JsonObject uom = null;
        for (JsonElement unit : item.getAsJsonArray("UOM")) {
            if (unit.getAsJsonObject().get("UnitID").getAsInt() == number(p, "UnitOfMeasureID")) {
                uom = unit.getAsJsonObject();
            }
        }
        int qty = number(p, "quantityRequested");
        double stock = DocumentsEndpoints.stock(erp, item.get("itemAutoID").getAsInt(), warehouse.get("wareHouseAutoID").getAsInt());
        if (qty > stock) {
            throw new ErpStandIn.Refusal("Insufficient stock: " + warehouse.get("wareHouseCode").getAsString() + " holds " + stock + ".");
        }
        double unit = amount(p, "estimatedAmount");
        double discountPercentage = amount(p, "discount");
        int taxID = p.apply("item_tax") == null ? -1 : number(p, "item_tax");
        double taxPercentage = taxID == -1 ? 0 : amount(p, "item_taxPercentage");
        double gross = qty * unit;
        double discount = gross * discountPercentage / 100;
        double tax = (gross - discount) * taxPercentage / 100;

        JsonObject itemCode = new JsonObject();
        itemCode.addProperty("itemAutoID", item.get("itemAutoID").getAsInt());
        itemCode.add("itemSystemCode", item.get("itemSystemCode"));
        itemCode.add("itemDescription", item.get("itemDescription"));
        itemCode.add("secondaryItemCode", item.get("seconeryItemCode"));
        itemCode.addProperty("defaultUnitOfMeasureID", item.get("defaultUnitOfMeasureID").getAsInt());
        itemCode.addProperty("requestedQty", qty);
        itemCode.addProperty("unittransactionAmount", unit);
        itemCode.addProperty("currentStock", DocumentsEndpoints.stock(erp, item.get("itemAutoID").getAsInt(), null));
        itemCode.add("UOM", item.getAsJsonArray("UOM"));
        JsonObject selectedUOM = new JsonObject();
        selectedUOM.addProperty("UnitID", uom.get("UnitID").getAsInt());
        selectedUOM.add("UnitShortCode", uom.get("UnitShortCode"));
        selectedUOM.add("UnitDes", uom.get("UnitDes"));
        selectedUOM.addProperty("conversion", uom.get("conversion").getAsDouble());

        JsonObject line = new JsonObject();
        line.addProperty("type", "Item");
        line.add("itemCode", itemCode);
        line.add("selectedUOM", selectedUOM);
        line.add("warehouse", warehouse.deepCopy());
        line.addProperty("transactionAmount", gross - discount + tax);
        line.addProperty("discountPercentage", discountPercentage);
        line.addProperty("discountAmount", discount / qty);
        line.addProperty("taxMasterAutoID", String.valueOf(taxID));
        line.addProperty("taxPercentage", taxPercentage);
        line.addProperty("taxAmount", tax / qty);
        // The details sheet takes transactionAmount - totalAfterTax as the line's taxable part
        // (its net without its own tax), so this holds the line's tax.
        line.addProperty("totalAfterTax", tax);
        line.addProperty("description", p.apply("remarks"));
        return line;
    }

    /** An income (GL) line: amount less its discount %. */
    private static JsonObject glLine(ErpStandIn erp, Function<String, String> p) {
        JsonObject gl = erp.get("glCodes", "GLAutoID", number(p, "gl_code"));
        JsonObject segment = erp.get("segments", "segmentID", number(p, "segmentID"));
        double amount = amount(p, "amount");
        double discountPercentage = amount(p, "discountPercentage");
        if (amount <= 0 || discountPercentage < 0 || discountPercentage > 100) {
            throw new ErpStandIn.Refusal("Please enter a valid amount and discount.");
        }
        JsonObject glCode = gl.deepCopy();
        JsonObject segmentCode = new JsonObject();
        segmentCode.add("segmentID", segment.get("segmentID"));
        segmentCode.add("segmentCode", segment.get("segmentCode"));
        JsonObject line = new JsonObject();
        line.addProperty("type", "GL");
        line.add("GLCode", glCode);
        line.add("segmentCode", segmentCode);
        line.addProperty("transactionAmount", amount - amount * discountPercentage / 100);
        line.addProperty("discountPercentage", discountPercentage);
        line.addProperty("discountAmount", amount * discountPercentage / 100);
        line.addProperty("description", p.apply("description"));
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
        return tax;
    }

    private static JsonObject discountLine(ErpStandIn erp, JsonObject inv, Function<String, String> p) {
        JsonObject type = erp.get("cinvDiscountTypes", "discountExtraChargeID", number(p, "discountExtraChargeID"));
        double percentage = amount(p, "discountPercentage");
        double given = 0;
        for (JsonElement d : inv.getAsJsonArray("discount")) {
            given += d.getAsJsonObject().get("discountPercentage").getAsDouble();
        }
        if (percentage <= 0 || given + percentage > 100) {
            throw new ErpStandIn.Refusal("Discount percentage should be within 0 and " + (100 - given) + ".");
        }
        JsonObject discount = new JsonObject();
        discount.add("invoiceAutoID", inv.get("documentAutoID"));
        discount.add("discountMasterAutoID", type.get("discountExtraChargeID"));
        discount.add("discountDescription", type.get("Description"));
        discount.addProperty("discountPercentage", percentage);
        return discount;
    }

    private static JsonObject extraChargeLine(ErpStandIn erp, Function<String, String> p) {
        JsonObject type = erp.get("cinvExtraChargeTypes", "discountExtraChargeID", number(p, "discountExtraChargeIDExtra"));
        double amount = amount(p, "extra_amount");
        JsonObject charge = new JsonObject();
        charge.add("extraChargeMasterAutoID", type.get("discountExtraChargeID"));
        charge.add("extraChargeDescription", type.get("Description"));
        charge.addProperty("extraCharge", amount);
        charge.add("isTaxApplicable", type.get("isTaxApplicable"));
        return charge;
    }

    /** Adds a line with a new id, or puts it in place of the line with the given id. */
    private static JsonObject putLine(ErpStandIn erp, JsonObject inv, JsonObject line, String detailID) {
        JsonArray details = inv.getAsJsonArray("details");
        line.add("invoiceAutoID", inv.get("documentAutoID"));
        if (detailID == null) {
            line.addProperty("invoiceDetailsAutoID", erp.newId());
            details.add(line);
            return line;
        }
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getAsJsonObject().get("invoiceDetailsAutoID").getAsString().equals(detailID)) {
                line.addProperty("invoiceDetailsAutoID", Integer.parseInt(detailID));
                details.set(i, line);
                return line;
            }
        }
        throw new ErpStandIn.Refusal("No record found.");
    }

    /** Works out every amount of the invoice (see the top) and returns total_value. */
    static double totals(ErpStandIn erp, JsonObject inv) {
        double items = 0, itemTax = 0, gl = 0;
        for (JsonElement element : inv.getAsJsonArray("details")) {
            JsonObject line = element.getAsJsonObject();
            if (line.get("type").getAsString().equals("Item")) {
                items += line.get("transactionAmount").getAsDouble();
                itemTax += line.get("totalAfterTax").getAsDouble();
            } else {
                gl += line.get("transactionAmount").getAsDouble();
            }
        }
        double total = items + gl, discount = 0, extra = 0, taxableExtra = 0, tax = 0;
        for (JsonElement element : inv.getAsJsonArray("discount")) {
            JsonObject d = element.getAsJsonObject();
            d.addProperty("discountAmount", total * d.get("discountPercentage").getAsDouble() / 100);
            discount += d.get("discountAmount").getAsDouble();
        }
        for (JsonElement element : inv.getAsJsonArray("extraCharges")) {
            JsonObject c = element.getAsJsonObject();
            extra += c.get("extraCharge").getAsDouble();
            taxableExtra += c.get("isTaxApplicable").getAsInt() == 1 ? c.get("extraCharge").getAsDouble() : 0;
        }
        double base = items - itemTax + taxableExtra + gl - discount;
        for (JsonElement element : inv.getAsJsonArray("tax")) {
            JsonObject t = element.getAsJsonObject();
            t.addProperty("taxAmount", base * t.get("taxPercentage").getAsDouble() / 100);
            tax += t.get("taxAmount").getAsDouble();
        }
        int decimals = currency(erp, inv).get("decimalPlaces").getAsInt();
        return Math.round((total - discount + extra + tax) * Math.pow(10, decimals)) / Math.pow(10, decimals);
    }

    /** What is left to receive: the total less the receipt vouchers made from the invoice. */
    static double balance(ErpStandIn erp, JsonObject inv) {
        return totals(erp, inv) - ReceiptVoucherEndpoints.receivedFor(erp, inv.get("documentAutoID").getAsInt());
    }

    /** The invoice as customer_invoice_view answers it (customer_invoice_details.Data). */
    static JsonObject view(ErpStandIn erp, JsonObject inv) {
        double total = totals(erp, inv);
        JsonObject data = inv.deepCopy();
        data.remove("ownerEmpID");
        data.remove("companyID");
        data.addProperty("documentID", "CINV");
        data.addProperty("total_value", total);
        data.addProperty("balance", total - ReceiptVoucherEndpoints.receivedFor(erp, inv.get("documentAutoID").getAsInt()));
        data.addProperty("documentTypeLabel", "Direct Item Invoice");
        for (String key : new String[]{"invoiceDate", "customerInvoiceDate", "invoiceDueDate"}) {
            data.addProperty(key, LocalDate.parse(inv.get(key).getAsString(), ISO).format(DMY));
        }
        JsonObject customer = erp.get("customers", "id", inv.get("customerID").getAsInt());
        data.add("customerSystemCode", customer.get("cus_code"));
        data.add("customerName", customer.get("cus_desc"));
        JsonObject currency = new JsonObject();
        currency.add("code", currency(erp, inv).get("currencyCode"));
        currency.add("decimals", currency(erp, inv).get("decimalPlaces"));
        data.add("currency", currency);
        data.add("segmentCode", erp.get("segments", "segmentID", inv.get("segmentID").getAsInt()).get("segmentCode"));
        JsonObject salesPerson = erp.find("salesPersons", "salesPersonID", inv.get("salesPersonID").getAsInt());
        data.add("SalesPersonCode", salesPerson == null ? null : salesPerson.get("SalesPersonCode"));
        for (JsonElement line : data.getAsJsonArray("details")) {
            line.getAsJsonObject().add("currency", currency);
        }
        data.add("attachments", CoreEndpoints.attachments(erp, "CINV", inv.get("documentAutoID").getAsInt()));
        data.add("approval_details", approvalDetails(erp, "CINV", inv, inv.get("documentStatus").getAsInt()));
        return data;
    }

    /** The row of the invoice list (customer_invoice_history.Datum). */
    private static JsonObject listRow(ErpStandIn erp, JsonObject inv) {
        JsonObject view = view(erp, inv);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"documentAutoID", "documentID", "invoiceType", "referenceNo", "salesPersonID", "SalesPersonCode",
                "contactPersonName", "customerID", "customerSystemCode", "customerName", "segmentID", "segmentCode", "isPrintDN",
                "currency", "invoiceDate", "invoiceDueDate", "customerInvoiceDate", "documentStatus", "documentTypeLabel"}) {
            row.add(key, view.get(key));
        }
        row.add("documentCode", view.get("invoiceCode"));
        row.add("Narration", view.get("invoiceNarration"));
        row.addProperty("total_value", view.get("total_value").getAsString());
        row.add("amount", view.get("total_value"));
        return row;
    }

    /**
     * approval_details of a document of the type: its confirmation date and each level of its
     * owner's approvers, approved ("1") as the approvals list's history says.
     */
    static JsonObject approvalDetails(ErpStandIn erp, String type, JsonObject doc, int status) {
        JsonObject details = new JsonObject();
        details.addProperty("confirmedDate", doc.has("confirmedDate")
                ? LocalDateTime.parse(doc.get("confirmedDate").getAsString(), STAMP).format(DMY) : null);
        JsonObject row = CoreEndpoints.approvalOf(erp, type, doc.get("documentAutoID").getAsInt());
        JsonArray approvers = row != null ? row.getAsJsonArray("approverEmpIDs")
                : erp.get("employees", "empID", doc.get("ownerEmpID").getAsString()).getAsJsonArray("approverEmpIDs");
        details.add("approved", CoreEndpoints.levels(erp, approvers, row, row == null && status == 3,
                (doc.has("approvedDate") ? LocalDate.parse(doc.get("approvedDate").getAsString(), ISO) : LocalDate.now()).format(DMY), null));
        return details;
    }

    /** Confirms the invoice and puts it in the approvals list with the details the approval screen reads. */
    private static void confirm(ErpStandIn erp, ErpStandIn.Request r, JsonObject inv) {
        inv.addProperty("documentStatus", 2);
        inv.addProperty("confirmedDate", LocalDateTime.now().format(STAMP));
        JsonObject view = view(erp, inv);
        JsonObject currency = new JsonObject();
        currency.add("code", view.getAsJsonObject("currency").get("code"));
        currency.add("decimalPlaces", view.getAsJsonObject("currency").get("decimals"));
        erp.submit(r, "CINV", view.get("invoiceCode"), "Customer Invoice", view.get("documentAutoID"), inv.get("confirmedDate"), view.get("invoiceNarration"),
                currency, view.get("total_value"), view.get("segmentCode"), "srp_erp_customerinvoicemaster", "invoiceAutoID",
                approvalScreenData(erp, r, inv, view));
    }

    /** The data object of the generic document approval screen (common_document_approval.Data). */
    private static JsonObject approvalScreenData(ErpStandIn erp, ErpStandIn.Request r, JsonObject inv, JsonObject view) {
        JsonObject header = new JsonObject();
        header.add("documentAutoID", view.get("documentAutoID"));
        header.addProperty("doucmentID", "CINV");
        header.add("documentCode", view.get("invoiceCode"));
        header.add("name", view.get("customerName"));
        header.add("address", erp.get("customers", "id", inv.get("customerID").getAsInt()).get("cus_country"));
        header.add("documentDate", inv.get("invoiceDate"));
        header.add("segmentCode", view.get("segmentCode"));
        JsonObject currency = new JsonObject();
        currency.add("currency", view.getAsJsonObject("currency").get("code"));
        currency.add("decimalPlaces", view.getAsJsonObject("currency").get("decimals"));
        header.add("currency", currency);
        header.add("confirmedEmpName", r.employee.get("name2"));
        header.add("confirmedDate", inv.get("confirmedDate"));
        header.add("narration", view.get("invoiceNarration"));
        JsonArray items = new JsonArray(), gls = new JsonArray(), taxes = new JsonArray(), discounts = new JsonArray(), charges = new JsonArray();
        for (JsonElement element : view.getAsJsonArray("details")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.add("documentDetailAutoID", line.get("invoiceDetailsAutoID"));
            entry.add("totalAmount", line.get("transactionAmount"));
            entry.add("discountPercentage", line.get("discountPercentage"));
            entry.add("narration", line.get("description"));
            if (line.get("type").getAsString().equals("Item")) {
                JsonObject itemCode = line.getAsJsonObject("itemCode");
                int qty = itemCode.get("requestedQty").getAsInt();
                entry.add("itemAutoID", itemCode.get("itemAutoID"));
                entry.add("itemSystemCode", itemCode.get("itemSystemCode"));
                entry.add("itemDescription", itemCode.get("itemDescription"));
                entry.addProperty("requestedQty", qty);
                entry.add("unitOfMeasureID", line.getAsJsonObject("selectedUOM").get("UnitID"));
                entry.add("unitOfMeasure", line.getAsJsonObject("selectedUOM").get("UnitShortCode"));
                entry.add("unitAmount", itemCode.get("unittransactionAmount"));
                entry.addProperty("discountAmount", line.get("discountAmount").getAsDouble() * qty);
                entry.add("warehouse", line.getAsJsonObject("warehouse").get("wareHouseDescription"));
                entry.add("wareHouseLocation", line.getAsJsonObject("warehouse").get("wareHouseLocation"));
                entry.add("taxID", line.get("taxMasterAutoID"));
                entry.addProperty("taxAmount", String.valueOf(line.get("totalAfterTax").getAsDouble()));
                items.add(entry);
            } else {
                JsonObject glCode = line.getAsJsonObject("GLCode");
                entry.add("GLCode", glCode.get("GLSecondaryCode"));
                entry.add("GLSystemCode", glCode.get("systemAccountCode"));
                entry.add("GLDescription", glCode.get("GLDescription"));
                entry.add("GLType", glCode.get("subCategory"));
                entry.add("segmentCode", line.getAsJsonObject("segmentCode").get("segmentCode"));
                entry.addProperty("unitAmount", line.get("transactionAmount").getAsDouble() + line.get("discountAmount").getAsDouble());
                entry.add("discountAmount", line.get("discountAmount"));
                gls.add(entry);
            }
        }
        for (JsonElement element : view.getAsJsonArray("tax")) {
            JsonObject t = element.getAsJsonObject(), entry = new JsonObject();
            entry.addProperty("taxAutoID", t.get("taxDetailAutoID").getAsString());
            for (String key : new String[]{"taxDescription", "taxShortCode", "taxPercentage", "taxAmount"}) {
                entry.add(key, t.get(key));
            }
            taxes.add(entry);
        }
        for (JsonElement element : view.getAsJsonArray("discount")) {
            JsonObject d = element.getAsJsonObject(), entry = new JsonObject();
            entry.add("discountDescription", d.get("discountDescription"));
            entry.add("discountPercentage", d.get("discountPercentage"));
            discounts.add(entry);
        }
        for (JsonElement element : view.getAsJsonArray("extraCharges")) {
            JsonObject c = element.getAsJsonObject(), entry = new JsonObject();
            entry.add("extraChargeDescription", c.get("extraChargeDescription"));
            entry.add("extraChargeAmount", c.get("extraCharge"));
            entry.add("isTaxApplicable", c.get("isTaxApplicable"));
            charges.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("header", header);
        data.add("itemDetails", items);
        data.add("glDetails", gls);
        data.add("taxDetails", taxes);
        data.add("discountDetails", discounts);
        data.add("extrachargesDetails", charges);
        data.add("documentGrandTotal", view.get("total_value"));
        data.add("attachments", view.get("attachments"));
        return data;
    }

    // ---- helpers ----

    /** Loads the seeded invoices through the same steps the requests take. */
    private static void seedInvoices(ErpStandIn erp) {
        for (JsonElement element : erp.list("customerInvoiceSeeds")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject inv = new JsonObject();
            inv.add("documentAutoID", seed.get("invoiceAutoID"));
            inv.addProperty("invoiceCode", String.format("CINV%06d", seed.get("invoiceAutoID").getAsInt()));
            inv.add("documentStatus", seed.get("documentStatus"));
            inv.add("companyID", seed.get("companyID"));
            inv.add("ownerEmpID", seed.get("owner"));
            for (String list : new String[]{"details", "discount", "extraCharges", "tax"}) {
                inv.add(list, new JsonArray());
            }
            header(erp, inv, fields(seed.getAsJsonObject("header")));
            for (JsonElement line : lines(seed, "item")) {
                putLine(erp, inv, itemLine(erp, inv, fields(line.getAsJsonObject())), null);
            }
            for (JsonElement line : lines(seed, "income")) {
                putLine(erp, inv, glLine(erp, fields(line.getAsJsonObject())), null);
            }
            for (JsonElement line : lines(seed, "discount")) {
                JsonObject discount = discountLine(erp, inv, fields(line.getAsJsonObject()));
                discount.addProperty("discountDetailID", erp.newId());
                inv.getAsJsonArray("discount").add(discount);
            }
            for (JsonElement line : lines(seed, "extraCharges")) {
                JsonObject charge = extraChargeLine(erp, fields(line.getAsJsonObject()));
                charge.addProperty("extraChargeDetailID", erp.newId());
                inv.getAsJsonArray("extraCharges").add(charge);
            }
            for (JsonElement line : lines(seed, "tax")) {
                JsonObject tax = taxLine(erp, fields(line.getAsJsonObject()));
                tax.addProperty("taxDetailAutoID", erp.newId());
                tax.add("invoiceAutoID", inv.get("documentAutoID"));
                inv.getAsJsonArray("tax").add(tax);
            }
            erp.list(INVOICES).add(inv);
            if (inv.get("documentStatus").getAsInt() == 3) {
                inv.addProperty("confirmedDate", LocalDateTime.now().format(STAMP));
                inv.addProperty("approvedDate", LocalDate.now().format(ISO));
            } else if (inv.get("documentStatus").getAsInt() == 2) {
                confirm(erp, erp.owner(inv.get("ownerEmpID").getAsString(), inv.get("companyID").getAsString()), inv);
            }
        }
        erp.state().remove("customerInvoiceSeeds");
    }

    static JsonArray lines(JsonObject seed, String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    static Function<String, String> fields(JsonObject object) {
        return key -> object.has(key) ? object.get(key).getAsString() : null;
    }

    private static JsonObject own(ErpStandIn erp, ErpStandIn.Request r, int id) {
        return erp.own(r, INVOICES, "documentAutoID", id);
    }

    private static JsonObject editable(JsonObject inv) {
        return ErpStandIn.editable(inv, inv.get("documentStatus").getAsInt(), "Invoice " + inv.get("invoiceCode").getAsString());
    }

    private static JsonObject currency(ErpStandIn erp, JsonObject inv) {
        return erp.get("currencies", "currencyID", inv.get("currencyID").getAsInt());
    }

    static int number(Function<String, String> p, String key) {
        String value = p.apply(key);
        if (value == null || value.trim().isEmpty()) {
            throw new ErpStandIn.Refusal("The field " + key + " is required.");
        }
        return (int) Math.round(Double.parseDouble(value));
    }

    static double amount(Function<String, String> p, String key) {
        String value = p.apply(key);
        return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value);
    }

}
