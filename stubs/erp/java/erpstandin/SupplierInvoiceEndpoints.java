/*
 * ERP STAND-IN (not the real back end): supplier invoices (BSI) and payment vouchers made from them.
 * Seed: supplier_invoice.json ("supplierInvoices", each kept with its GL/item lines, tax lines and
 * general discount), dated in this year and the last. Suppliers' banks
 * are the payment voucher area's "supplierBanks"; vouchers made here go in its "paymentVouchers".
 * Each line's net is its amount (GL) or quantity x unit cost (item) less its discount; the general
 * discount is taken on the lines' total and every tax on what remains; the total is that plus the
 * taxes. Status: "1" draft, "2" confirmed, "3" approved, "4" referred back, "5" deleted.
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static erpstandin.ErpStandIn.DMY;
import static erpstandin.ErpStandIn.ISO;
import static erpstandin.ErpStandIn.date;

public class SupplierInvoiceEndpoints {

    static void register(ErpStandIn erp) {
        erp.seed("supplier_invoice");
        for (JsonElement element : erp.list("supplierInvoices")) {
            JsonObject invoice = element.getAsJsonObject();
            String status = invoice.get("status").getAsString();
            if (status.equals("2") || status.equals("3")) {
                JsonObject row = submit(erp, erp.owner(invoice.get("ownerEmpID").getAsString(), invoice.get("companyID").getAsString()), invoice);
                if (status.equals("3")) {
                    row.addProperty("status", "approved");
                    JsonObject step = new JsonObject();
                    step.addProperty("level", 1);
                    step.addProperty("empID", row.getAsJsonArray("approverEmpIDs").get(0).getAsString());
                    step.addProperty("approved", true);
                    step.addProperty("comment", "Checked against the delivery note");
                    row.getAsJsonArray("history").add(step);
                }
            }
        }

        CoreEndpoints.onDecision("BSI", (row, approved, comment) -> {
            JsonObject invoice = erp.get("supplierInvoices", "InvoiceAutoID", row.get("documentAutoID").getAsInt());
            invoice.addProperty("status", approved ? "3" : "4");
            invoice.addProperty("decidedDate", LocalDate.now().format(ISO));
        });

        erp.on("fetch_supplier_inovices", r -> {
            List<JsonObject> found = erp.listed(r, "supplierInvoices", "documentDate", "status");
            found.sort(Comparator.comparing((JsonObject i) -> i.get("documentDate").getAsString()).reversed());
            return found.stream().map(invoice -> summary(erp, invoice)).collect(Collectors.toList());
        });

        erp.on("fetch_supplier_invoice", r -> details(erp, own(erp, r, r.intParam("masterID"))));

        erp.on("create_supplier_invoice", r -> {
            String type = r.intParam("invoiceType") == 2 ? "StandardItem" : "Standard";
            JsonObject invoice;
            if (r.param("invoiceID") == null) {
                invoice = new JsonObject();
                invoice.addProperty("InvoiceAutoID", erp.newId());
                invoice.addProperty("companyID", r.company.get("companyId").getAsString());
                invoice.addProperty("ownerEmpID", r.employee.get("empID").getAsString());
                invoice.addProperty("status", "1");
                invoice.addProperty("generalDiscountPercentage", 0);
                invoice.add("lines", new JsonArray());
                invoice.add("taxes", new JsonArray());
            } else {
                invoice = editable(erp, r, r.intParam("invoiceID"));
                if (!invoice.get("currencyID").getAsString().equals(r.required("currencyID")) && invoice.getAsJsonArray("lines").size() > 0) {
                    throw new ErpStandIn.Refusal("The currency can't be changed once details are added.");
                }
            }
            invoice.addProperty("type", type);
            invoice.addProperty("documentDate", date(r.required("documentDate"), ISO).format(ISO));
            invoice.addProperty("invoiceDate", date(r.required("invoiceDate"), ISO).format(ISO));
            invoice.addProperty("invoiceDueDate", date(r.required("invoiceDueDate"), ISO).format(ISO));
            invoice.addProperty("supplierID", r.intParam("supplierID"));
            invoice.addProperty("currencyID", r.intParam("currencyID"));
            invoice.addProperty("segmentID", r.intParam("segmentID"));
            invoice.addProperty("invoiceNo", r.required("invoiceNo"));
            invoice.addProperty("referenceNo", r.required("referenceNo"));
            invoice.addProperty("narration", r.required("Narration"));
            if (r.param("invoiceID") == null) {
                erp.list("supplierInvoices").add(invoice);
                return new ErpStandIn.Message("Supplier invoice created successfully", details(erp, invoice));
            }
            return new ErpStandIn.Message("Supplier invoice updated successfully", details(erp, invoice));
        });

        erp.on("add_supplier_invoice_glDetails", r -> {
            JsonObject invoice = editable(erp, r, r.intParam("InvoiceAutoID"));
            JsonObject line = line(erp, invoice, r.param("invoiceDetailID"));
            line.addProperty("type", "GL");
            line.addProperty("GLAutoID", r.intParam("GLAutoID"));
            line.addProperty("segmentID", r.intParam("segmentID"));
            line.addProperty("amount", positive(r, "amount"));
            line.addProperty("discountPercentage", r.doubleParam("discountPercentage", 0));
            line.addProperty("description", r.required("description"));
            JsonObject data = new JsonObject();
            data.addProperty("GLAutoID", line.get("GLAutoID").getAsInt());
            data.addProperty("InvoiceAutoID", invoice.get("InvoiceAutoID").getAsInt());
            data.addProperty("InvoiceDetailAutoID", line.get("InvoiceDetailAutoID").getAsInt());
            data.addProperty("transactionAmount", net(line));
            return new ErpStandIn.Message("GL detail saved successfully", data);
        });

        erp.on("add_supplier_invoice_items", r -> {
            JsonObject invoice = editable(erp, r, r.intParam("InvoiceAutoID"));
            JsonObject line = line(erp, invoice, r.param("invoiceDetailID"));
            line.addProperty("type", "Item");
            line.addProperty("itemAutoID", r.intParam("itemAutoID"));
            line.addProperty("warehouseID", r.intParam("warehouseID"));
            line.addProperty("UOMID", r.intParam("UOMID"));
            line.addProperty("qty", r.intParam("qty"));
            line.addProperty("unitCost", positive(r, "amount"));
            line.addProperty("discountPercentage", r.doubleParam("discountPercentage", 0));
            line.addProperty("description", r.param("remark"));
            JsonObject data = new JsonObject();
            data.addProperty("InvoiceAutoID", invoice.get("InvoiceAutoID").getAsInt());
            data.addProperty("InvoiceDetailAutoID", line.get("InvoiceDetailAutoID").getAsInt());
            data.addProperty("transactionAmount", net(line));
            return new ErpStandIn.Message("Item detail saved successfully", data);
        });

        erp.on("delete_supplier_invoice_detail", r -> {
            erp.removeFrom(r, "supplierInvoices", "lines", "InvoiceDetailAutoID", r.pathInt(0), SupplierInvoiceEndpoints::editable);
            return new ErpStandIn.Message("Detail deleted successfully", null);
        });

        erp.on("add_supplier_invoice_tax", r -> {
            JsonObject invoice = editable(erp, r, r.intParam("InvoiceAutoID"));
            JsonObject taxType = erp.get("taxTypes", "taxMasterAutoID", r.intParam("text_type"));
            if (r.intParam("transactionCurrency") != invoice.get("currencyID").getAsInt()) {
                throw new ErpStandIn.Refusal("The tax currency doesn't match the invoice currency.");
            }
            for (JsonElement element : invoice.getAsJsonArray("taxes")) {
                if (element.getAsJsonObject().get("taxMasterAutoID").getAsInt() == taxType.get("taxMasterAutoID").getAsInt()) {
                    throw new ErpStandIn.Refusal("This tax type is already added.");
                }
            }
            JsonObject tax = new JsonObject();
            tax.addProperty("taxDetailAutoID", erp.newId());
            tax.addProperty("taxMasterAutoID", taxType.get("taxMasterAutoID").getAsInt());
            tax.addProperty("percentage", r.doubleParam("percentage", 0));
            invoice.getAsJsonArray("taxes").add(tax);
            JsonObject data = new JsonObject();
            data.addProperty("taxDetailAutoID", tax.get("taxDetailAutoID").getAsInt());
            data.addProperty("invoiceAutoID", invoice.get("InvoiceAutoID").getAsInt());
            data.addProperty("taxMasterAutoID", taxType.get("taxMasterAutoID").getAsInt());
            data.addProperty("taxDescription", taxType.get("taxDescription").getAsString());
            data.addProperty("taxShortCode", taxType.get("taxShortCode").getAsString());
            data.addProperty("taxPercentage", tax.get("percentage").getAsDouble());
            data.addProperty("tax_amount", taxAmount(erp, invoice, tax));
            return new ErpStandIn.Message("Tax detail added successfully", data);
        });

        erp.on("delete_supplier_invoice_tax", r -> {
            erp.removeFrom(r, "supplierInvoices", "taxes", "taxDetailAutoID", r.pathInt(0), SupplierInvoiceEndpoints::editable);
            return new ErpStandIn.Message("Tax detail deleted successfully", null);
        });

        erp.on("add_general_discount_bsi", r -> {
            JsonObject invoice = editable(erp, r, r.intParam("InvoiceAutoID"));
            double percentage = r.doubleParam("discountPercentage", 0);
            invoice.addProperty("generalDiscountPercentage", percentage);
            JsonObject data = new JsonObject();
            data.addProperty("generalDiscountPercentage", percentage);
            data.addProperty("InvoiceAutoID", invoice.get("InvoiceAutoID").getAsInt());
            data.addProperty("generalDiscountAmount", discount(erp, invoice));
            return new ErpStandIn.Message("Discount saved successfully", data);
        });

        erp.on("delete_general_discount_bsi", r -> {
            editable(erp, r, r.pathInt(0)).addProperty("generalDiscountPercentage", 0);
            return new ErpStandIn.Message("Discount deleted successfully", null);
        });

        erp.on("confirm_supplier_invoice", r -> {
            JsonObject invoice = editable(erp, r, r.intParam("masterID"));
            if (invoice.getAsJsonArray("lines").size() == 0) {
                throw new ErpStandIn.Refusal("Please add at least one GL or item detail before confirming.");
            }
            invoice.addProperty("status", "2");
            invoice.addProperty("confirmedDate", LocalDate.now().format(ISO));
            submit(erp, r, invoice);
            return new ErpStandIn.Message("Supplier invoice confirmed successfully", null);
        });

        erp.on("refer_back_supplier_invoice", r -> {
            JsonObject invoice = own(erp, r, r.intParam("InvoiceAutoID"));
            if (!invoice.get("status").getAsString().equals("2")) {
                throw new ErpStandIn.Refusal("Only a confirmed invoice that is not yet approved can be referred back.");
            }
            invoice.addProperty("status", "4");
            CoreEndpoints.withdraw(erp, "BSI", invoice.get("InvoiceAutoID").getAsInt());
            return new ErpStandIn.Message("Supplier invoice referred back successfully", null);
        });

        erp.on("delete_supplier_invoice", r -> {
            JsonObject invoice = editable(erp, r, r.pathInt(0));
            invoice.addProperty("status", "5");
            CoreEndpoints.withdraw(erp, "BSI", invoice.get("InvoiceAutoID").getAsInt());
            return new ErpStandIn.Message("Supplier invoice deleted successfully", null);
        });

        // The payment voucher area answers this endpoint by supplierID; this is the InvoiceAutoID form.
        erp.on("generate_paymentVoucher", r -> {
            JsonObject invoice = own(erp, r, r.intParam("InvoiceID"));
            double amount = balance(erp, invoice);
            if (amount <= 0) {
                throw new ErpStandIn.Refusal("This invoice is fully paid.");
            }
            LocalDate date = date(r.required("PVdate"), DMY);
            if (date.isBefore(LocalDate.parse(invoice.get("documentDate").getAsString(), ISO))) {
                throw new ErpStandIn.Refusal("The voucher date can't be before the invoice date.");
            }
            JsonObject bank = erp.get("banks", "GLAutoID", r.intParam("PVbankCode"));
            JsonObject cheque = null;
            JsonObject supplierBank = null;
            int paymentType = bank.get("isCash").getAsInt() == 1 ? 0 : r.intParam("paymentType");
            if (paymentType == 1 && DocumentsEndpoints.companySettings(erp, r).get("chequeRegistryPolicy").getAsInt() != 0) {
                for (JsonElement element : bank.getAsJsonObject("cheque_details").getAsJsonArray("detail")) {
                    if (element.getAsJsonObject().get("chequeRegisterDetailID").getAsInt() == r.intParam("chequeRegisterDetailID")) {
                        cheque = element.getAsJsonObject();
                    }
                }
                if (cheque == null || cheque.has("usedBy")) {
                    throw new ErpStandIn.Refusal("This cheque is not available, please select another one.");
                }
            } else if (paymentType == 2) {
                supplierBank = erp.find("supplierBanks", "supplierBankMasterID", r.intParam("supplierBankMasterID"));
            }
            JsonObject voucher = newVoucherFromInvoice(erp, r, invoice, amount, date, bank, paymentType, supplierBank, cheque);
            return new ErpStandIn.Message("Payment voucher " + voucher.get("documentCode").getAsString() + " created successfully", null);
        });
    }

    /**
     * Adds a draft payment voucher that pays the invoice's balance to erp.list("paymentVouchers"),
     * in the keys PaymentVoucherEndpoints keeps a voucher in (documentType "SupplierInvoice", the
     * invoice in mergedDocDetails), and marks its cheque used by it.
     */
    public static JsonObject newVoucherFromInvoice(ErpStandIn erp, ErpStandIn.Request r, JsonObject invoice, double amount, LocalDate date,
                                                   JsonObject bank, int paymentType, JsonObject supplierBank, JsonObject cheque) {
        JsonObject supplier = erp.get("suppliers", "id", invoice.get("supplierID").getAsInt());
        JsonObject segment = erp.get("segments", "segmentID", invoice.get("segmentID").getAsInt());
        int id = erp.newId();
        JsonObject voucher = new JsonObject();
        voucher.addProperty("documentAutoID", id);
        voucher.addProperty("documentCode", String.format("PV%06d", id));
        voucher.addProperty("documentType", "SupplierInvoice");
        voucher.addProperty("status", 1);
        voucher.addProperty("companyID", r.company.get("companyId").getAsString());
        voucher.addProperty("ownerEmpID", r.employee.get("empID").getAsString());
        voucher.addProperty("documentDate", date.format(ISO));
        voucher.addProperty("supplierID", supplier.get("id").getAsInt());
        voucher.addProperty("name", supplier.get("sup_desc").getAsString());
        voucher.addProperty("segmentID", segment.get("segmentID").getAsInt());
        voucher.addProperty("currencyID", invoice.get("currencyID").getAsInt());
        voucher.addProperty("referenceNo", r.param("referenceno"));
        voucher.addProperty("narration", r.param("narration"));
        voucher.addProperty("PVbankCode", bank.get("GLAutoID").getAsInt());
        voucher.addProperty("paymentType", paymentType);
        voucher.addProperty("supplierBankMasterID", supplierBank == null ? -1 : supplierBank.get("supplierBankMasterID").getAsInt());
        voucher.addProperty("bankTransferDetails", "");
        voucher.addProperty("chequeRegisterDetailID", cheque == null ? -1 : cheque.get("chequeRegisterDetailID").getAsInt());
        // A cheque that the company keeps no register for is typed (paymentType 1 with no register entry).
        voucher.addProperty("PVchequeNo", cheque != null ? cheque.get("chequeNo").getAsString() : paymentType == 1 ? r.required("PVchequeNo") : "");
        voucher.addProperty("PVchequeDate", paymentType != 1 ? null : date(r.required("PVchequeDate"), DMY).format(ISO));
        voucher.addProperty("accountPayeeOnly", paymentType != 1 ? 0 : r.intParam("accountPayeeOnly"));
        voucher.addProperty("confirmedDate", (String) null);
        voucher.add("itemDetails", new JsonArray());
        voucher.add("taxDetails", new JsonArray());
        JsonObject merged = new JsonObject();
        merged.addProperty("documentDetailAutoID", erp.newId());
        merged.addProperty("docType", "BSI");
        merged.addProperty("documentID", "BSI");
        merged.addProperty("pulledDocCode", code(invoice));
        merged.addProperty("pulledDocDate", invoice.get("documentDate").getAsString());
        merged.addProperty("pulledDocAmount", total(erp, invoice));
        merged.addProperty("dueAmount", amount);
        merged.addProperty("balanceAmount", 0.0);
        merged.addProperty("referenceNo", invoice.get("referenceNo").getAsString());
        merged.addProperty("totalAmount", amount);
        merged.addProperty("segmentCode", segment.get("segmentCode").getAsString());
        JsonArray mergedDocs = new JsonArray();
        mergedDocs.add(merged);
        voucher.add("mergedDocDetails", mergedDocs);
        if (cheque != null) {
            cheque.addProperty("usedBy", id);
        }
        erp.list("paymentVouchers").add(voucher);
        return voucher;
    }

    /**
     * payment_generate_bsi_drops?InvoiceAutoID=: the approved invoice's balance and the banks to pay it
     * from (PaymentVoucherEndpoints answers that endpoint and hands this form here).
     */
    public static JsonObject invoiceDrops(ErpStandIn erp, ErpStandIn.Request r) {
        JsonObject invoice = own(erp, r, r.intParam("InvoiceAutoID"));
        JsonObject currency = erp.get("currencies", "currencyID", invoice.get("currencyID").getAsInt());
        JsonObject code = new JsonObject();
        code.addProperty("currencyCode", currency.get("currencyCode").getAsString());
        code.addProperty("currencyDecimalPlaces", currency.get("decimalPlaces").getAsInt());
        JsonObject supplier = erp.get("suppliers", "id", invoice.get("supplierID").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("Invoice_balance", balance(erp, invoice));
        data.add("Currency", code);
        data.add("bank", freeCheques(erp));
        data.add("supplier_banks", supplierBanks(erp, supplier.get("id").getAsInt()));
        data.add("chequeRegistryPolicy", DocumentsEndpoints.companySettings(erp, r).get("chequeRegistryPolicy"));
        data.addProperty("supplierCurrencyID", supplier.get("sup_currency").getAsInt());
        return data;
    }

    // ---- invoices ----

    private static JsonObject own(ErpStandIn erp, ErpStandIn.Request r, int id) {
        return erp.own(r, "supplierInvoices", "InvoiceAutoID", id);
    }

    /** An invoice of the user that can still be changed: a draft or a referred back one. */
    private static JsonObject editable(ErpStandIn erp, ErpStandIn.Request r, int id) {
        return editable(own(erp, r, id));
    }

    private static JsonObject editable(JsonObject invoice) {
        return ErpStandIn.editable(invoice, invoice.get("status").getAsInt(), "Supplier invoice " + code(invoice));
    }

    private static String code(JsonObject invoice) {
        return String.format("BSI/%06d", invoice.get("InvoiceAutoID").getAsInt());
    }

    /** The line to update (invoiceDetailID given) or a new one added to the invoice. */
    private static JsonObject line(ErpStandIn erp, JsonObject invoice, String invoiceDetailID) {
        JsonArray lines = invoice.getAsJsonArray("lines");
        if (invoiceDetailID != null) {
            for (JsonElement element : lines) {
                if (element.getAsJsonObject().get("InvoiceDetailAutoID").getAsString().equals(invoiceDetailID)) {
                    return element.getAsJsonObject();
                }
            }
            throw new ErpStandIn.Refusal("No record found.");
        }
        JsonObject line = new JsonObject();
        line.addProperty("InvoiceDetailAutoID", erp.newId());
        lines.add(line);
        return line;
    }

    private static double positive(ErpStandIn.Request r, String name) {
        double value = r.doubleParam(name, 0);
        if (value <= 0) {
            throw new ErpStandIn.Refusal("The " + name + " should be more than 0.");
        }
        return value;
    }

    private static JsonObject unit(JsonObject item, int unitID) {
        for (JsonElement element : item.getAsJsonArray("UOM")) {
            if (element.getAsJsonObject().get("UnitID").getAsInt() == unitID) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- amounts ----

    private static double round(double value) {
        return Math.round(value * 1000.0) / 1000.0;
    }

    private static double gross(JsonObject line) {
        return line.get("type").getAsString().equals("GL") ? line.get("amount").getAsDouble()
                : line.get("qty").getAsInt() * line.get("unitCost").getAsDouble();
    }

    private static double lineDiscount(JsonObject line) {
        return round(gross(line) * line.get("discountPercentage").getAsDouble() / 100.0);
    }

    private static double net(JsonObject line) {
        return round(gross(line) - lineDiscount(line));
    }

    private static double linesTotal(JsonObject invoice) {
        double total = 0;
        for (JsonElement line : invoice.getAsJsonArray("lines")) {
            total += net(line.getAsJsonObject());
        }
        return round(total);
    }

    private static double discount(ErpStandIn erp, JsonObject invoice) {
        return round(linesTotal(invoice) * invoice.get("generalDiscountPercentage").getAsDouble() / 100.0);
    }

    private static double taxAmount(ErpStandIn erp, JsonObject invoice, JsonObject tax) {
        return round((linesTotal(invoice) - discount(erp, invoice)) * tax.get("percentage").getAsDouble() / 100.0);
    }

    private static double total(ErpStandIn erp, JsonObject invoice) {
        double total = linesTotal(invoice) - discount(erp, invoice);
        for (JsonElement tax : invoice.getAsJsonArray("taxes")) {
            total += taxAmount(erp, invoice, tax.getAsJsonObject());
        }
        return round(total);
    }

    /** The total less what the payment vouchers (not deleted) pay of it. */
    private static double balance(ErpStandIn erp, JsonObject invoice) {
        double paid = 0;
        for (JsonElement element : erp.list("paymentVouchers")) {
            JsonObject voucher = element.getAsJsonObject();
            for (JsonElement merged : voucher.getAsJsonArray("mergedDocDetails")) {
                JsonObject doc = merged.getAsJsonObject();
                if (voucher.get("status").getAsInt() != 5 && doc.get("documentID").getAsString().equals("BSI")
                        && doc.get("pulledDocCode").getAsString().equals(code(invoice))) {
                    paid += doc.get("totalAmount").getAsDouble();
                }
            }
        }
        return round(total(erp, invoice) - paid);
    }

    // ---- answers ----

    private static JsonObject summary(ErpStandIn erp, JsonObject invoice) {
        JsonObject supplier = erp.get("suppliers", "id", invoice.get("supplierID").getAsInt());
        JsonObject currency = erp.get("currencies", "currencyID", invoice.get("currencyID").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("InvoiceAutoID", invoice.get("InvoiceAutoID").getAsInt());
        row.addProperty("bsiCode", code(invoice));
        row.addProperty("supplierName", supplier.get("sup_desc").getAsString());
        row.addProperty("documentDate", invoice.get("documentDate").getAsString());
        String date = invoice.get("documentDate").getAsString();
        row.addProperty("invoiceDueDate", invoice.has("invoiceDueDate") ? invoice.get("invoiceDueDate").getAsString() : date);
        row.addProperty("supInvNo", invoice.get("invoiceNo").getAsString());
        row.addProperty("supInvDate", invoice.has("invoiceDate") ? invoice.get("invoiceDate").getAsString() : date);
        row.addProperty("type", invoice.get("type").getAsString());
        row.addProperty("ref", invoice.get("referenceNo").getAsString());
        row.addProperty("narration", invoice.get("narration").getAsString());
        row.addProperty("status", invoice.get("status").getAsString());
        row.addProperty("total_value", total(erp, invoice));
        row.addProperty("transactionCurrencyID", invoice.get("currencyID").getAsString());
        JsonObject code = new JsonObject();
        code.addProperty("code", currency.get("currencyCode").getAsString());
        code.addProperty("decimals", currency.get("decimalPlaces").getAsInt());
        row.add("currency", code);
        String type = invoice.get("type").getAsString();
        row.addProperty("documentTypeLabel", type.equals("Standard") ? "Direct Invoice" : type.equals("StandardItem") ? "Item Invoice" : "GRV Invoice");
        return row;
    }

    private static JsonObject details(ErpStandIn erp, JsonObject invoice) {
        int id = invoice.get("InvoiceAutoID").getAsInt();
        JsonObject currency = erp.get("currencies", "currencyID", invoice.get("currencyID").getAsInt());
        JsonObject data = summary(erp, invoice);
        data.addProperty("supplierId", invoice.get("supplierID").getAsInt());
        data.addProperty("generalDiscountPercentage", invoice.get("generalDiscountPercentage").getAsDouble());
        data.addProperty("generalDiscountAmount", discount(erp, invoice));
        JsonArray details = new JsonArray();
        for (JsonElement element : invoice.getAsJsonArray("lines")) {
            details.add(detail(erp, invoice, element.getAsJsonObject(), currency));
        }
        data.add("details", details);
        JsonArray addon = new JsonArray();
        for (JsonElement element : invoice.getAsJsonArray("taxes")) {
            JsonObject tax = element.getAsJsonObject();
            JsonObject type = erp.get("taxTypes", "taxMasterAutoID", tax.get("taxMasterAutoID").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("InvoiceAutoID", String.valueOf(id));
            row.addProperty("taxDetailAutoID", tax.get("taxDetailAutoID").getAsString());
            row.addProperty("taxMasterAutoID", tax.get("taxMasterAutoID").getAsString());
            row.addProperty("transactionAmount", String.valueOf(taxAmount(erp, invoice, tax)));
            row.addProperty("taxDescription", type.get("taxDescription").getAsString());
            row.addProperty("taxShortCode", type.get("taxShortCode").getAsString());
            row.addProperty("taxPercentage", tax.get("percentage").getAsString());
            row.addProperty("systemGLCode", "TAX-" + type.get("taxShortCode").getAsString());
            row.addProperty("currencyID", currency.get("currencyID").getAsString());
            row.addProperty("currency", currency.get("currencyCode").getAsString());
            row.addProperty("currencyDescription", currency.get("currencyCode").getAsString());
            row.addProperty("transactionCurrencyDecimalPlaces", currency.get("decimalPlaces").getAsString());
            addon.add(row);
        }
        data.add("addon", addon);
        data.add("attachments", CoreEndpoints.attachments(erp, "BSI", id));
        data.add("approval_details", approvalDetails(erp, invoice));
        return data;
    }

    private static JsonObject detail(ErpStandIn erp, JsonObject invoice, JsonObject line, JsonObject currency) {
        JsonObject detail = new JsonObject();
        detail.addProperty("InvoiceAutoID", invoice.get("InvoiceAutoID").getAsInt());
        detail.addProperty("InvoiceDetailAutoID", line.get("InvoiceDetailAutoID").getAsInt());
        detail.addProperty("type", line.get("type").getAsString());
        detail.addProperty("description", line.get("description").isJsonNull() ? null : line.get("description").getAsString());
        detail.addProperty("transactionAmount", net(line));
        detail.addProperty("discountAmount", lineDiscount(line));
        detail.addProperty("discountPercentage", line.get("discountPercentage").getAsDouble());
        JsonObject places = new JsonObject();
        places.addProperty("decimalPlaces", currency.get("decimalPlaces").getAsInt());
        detail.add("currency", places);
        if (line.get("type").getAsString().equals("GL")) {
            JsonObject segment = erp.get("segments", "segmentID", line.get("segmentID").getAsInt());
            JsonObject segmentCode = new JsonObject();
            segmentCode.addProperty("segmentID", segment.get("segmentID").getAsInt());
            segmentCode.addProperty("segmentCode", segment.get("segmentCode").getAsString());
            detail.add("segmentCode", segmentCode);
            detail.add("GLCode", erp.get("glCodes", "GLAutoID", line.get("GLAutoID").getAsInt()).deepCopy());
        } else {
            JsonObject item = erp.get("items", "itemAutoID", line.get("itemAutoID").getAsInt());
            JsonObject unit = unit(item, line.get("UOMID").getAsInt()).deepCopy();
            JsonObject itemCode = new JsonObject();
            itemCode.addProperty("itemAutoID", item.get("itemAutoID").getAsInt());
            itemCode.addProperty("itemSystemCode", item.get("itemSystemCode").getAsString());
            itemCode.addProperty("secondaryItemCode", item.get("seconeryItemCode").getAsString());
            itemCode.addProperty("itemDescription", item.get("itemDescription").getAsString());
            itemCode.addProperty("defaultUnitOfMeasureID", item.get("defaultUnitOfMeasureID").getAsInt());
            itemCode.addProperty("currentStock", DocumentsEndpoints.stock(erp, item.get("itemAutoID").getAsInt(), null));
            itemCode.add("UOM", item.get("UOM").deepCopy());
            itemCode.addProperty("requestedQty", line.get("qty").getAsInt());
            itemCode.addProperty("unittransactionAmount", line.get("unitCost").getAsDouble());
            detail.add("itemCode", itemCode);
            unit.addProperty("UnitID", unit.get("UnitID").getAsInt());
            detail.add("selectedUOM", unit);
            detail.add("warehouse", erp.get("warehouses", "wareHouseAutoID", line.get("warehouseID").getAsInt()).deepCopy());
        }
        return detail;
    }

    /** Confirmed date (dd-MM-yyyy) and one row per approval level of the owner's approvers. */
    private static JsonObject approvalDetails(ErpStandIn erp, JsonObject invoice) {
        JsonObject details = new JsonObject();
        details.addProperty("confirmedDate", invoice.has("confirmedDate") ? LocalDate.parse(invoice.get("confirmedDate").getAsString(), ISO).format(DMY) : null);
        JsonObject row = CoreEndpoints.approvalOf(erp, "BSI", invoice.get("InvoiceAutoID").getAsInt());
        details.add("approved", row == null || invoice.get("status").getAsString().equals("5") ? new JsonArray()
                : CoreEndpoints.levels(erp, row.getAsJsonArray("approverEmpIDs"), row, false,
                invoice.has("decidedDate") ? LocalDate.parse(invoice.get("decidedDate").getAsString(), ISO).format(DMY) : null, code(invoice)));
        return details;
    }

    /** Puts the confirmed invoice in the approvals list with the data its approval screen reads. */
    private static JsonObject submit(ErpStandIn erp, ErpStandIn.Request r, JsonObject invoice) {
        int id = invoice.get("InvoiceAutoID").getAsInt();
        JsonObject summary = summary(erp, invoice);
        JsonObject currency = erp.get("currencies", "currencyID", invoice.get("currencyID").getAsInt());
        JsonObject code = new JsonObject();
        code.addProperty("code", currency.get("currencyCode").getAsString());
        code.addProperty("decimalPlaces", currency.get("decimalPlaces").getAsInt());
        LocalDate confirmed = LocalDate.parse(invoice.get("confirmedDate").getAsString(), ISO);

        JsonObject view = new JsonObject();
        view.addProperty("supplierName", summary.get("supplierName").getAsString());
        view.addProperty("amount", total(erp, invoice));
        view.add("currency", code);
        view.add("invoiceDueDate", summary.get("invoiceDueDate"));
        view.add("supplierInvoiceNo", summary.get("supInvNo"));
        view.add("supplierInvoiceDate", summary.get("supInvDate"));
        view.add("ref", summary.get("ref"));
        view.add("comment", summary.get("narration"));
        view.add("documentDate", summary.get("documentDate"));
        view.addProperty("confirmedDate", confirmed.format(DateTimeFormatter.ofPattern("yy/MM/dd")));
        view.addProperty("employeeName", r.employee.get("name2").getAsString());
        view.addProperty("generalDiscountPercentage", invoice.get("generalDiscountPercentage").getAsDouble());
        JsonArray lines = new JsonArray();
        for (JsonElement element : details(erp, invoice).getAsJsonArray("details")) {
            JsonObject line = element.getAsJsonObject();
            line.addProperty("currencyID", currency.get("currencyID").getAsInt());
            line.addProperty("decimalPlaces", currency.get("decimalPlaces").getAsInt());
            if (line.has("segmentCode")) {
                line.addProperty("segmentID", line.getAsJsonObject("segmentCode").get("segmentID").getAsInt());
                line.addProperty("segmentCode", line.getAsJsonObject("segmentCode").get("segmentCode").getAsString());
            }
            line.remove("currency");
            lines.add(line);
        }
        view.add("details", lines);
        view.add("addon", details(erp, invoice).get("addon"));
        view.add("attachments", CoreEndpoints.attachments(erp, "BSI", id));
        return erp.submit(r, "BSI", code(invoice), "Supplier Invoice", id, confirmed.format(ISO) + " 09:00:00", invoice.get("narration"), code,
                total(erp, invoice), erp.get("segments", "segmentID", invoice.get("segmentID").getAsInt()).get("segmentCode"),
                "srp_erp_paysupplierinvoicemaster", "InvoiceAutoID", view);
    }

    /** The banks, each with the cheques not yet used by a voucher. */
    private static JsonArray freeCheques(ErpStandIn erp) {
        JsonArray banks = new JsonArray();
        for (JsonElement element : erp.list("banks")) {
            JsonObject bank = element.getAsJsonObject().deepCopy();
            JsonArray free = new JsonArray();
            for (JsonElement cheque : bank.getAsJsonObject("cheque_details").getAsJsonArray("detail")) {
                if (!cheque.getAsJsonObject().has("usedBy")) {
                    free.add(cheque);
                }
            }
            bank.getAsJsonObject("cheque_details").add("detail", free);
            banks.add(bank);
        }
        return banks;
    }

    private static JsonArray supplierBanks(ErpStandIn erp, int supplierID) {
        JsonArray banks = new JsonArray();
        for (JsonElement element : erp.list("supplierBanks")) {
            if (element.getAsJsonObject().get("supplierID").getAsInt() == supplierID) {
                banks.add(element);
            }
        }
        return banks;
    }
}
