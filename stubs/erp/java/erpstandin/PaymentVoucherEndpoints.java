/*
 * ERP STAND-IN (not the real back end): payment vouchers. Seed: payment_voucher.json
 * (paymentVouchers, supplierBanks).
 *
 * A voucher is one object of erp.list("paymentVouchers") (vouchers made from supplier invoices go
 * in the same list). It holds only these keys; the list and details answers compute the rest
 * (documentTypeLabel, currency, segmentCode, bank names, modeOfPayment, amount, approvals, ...):
 *   documentAutoID int (erp.newId()), documentCode "PV000123", documentType "SupplierItem" |
 *   "DirectItem" (editable in the app) or "SupplierInvoice" (made from invoices),
 *   status int 1 Draft, 2 Confirmed, 3 Approved, 4 Referred Back, 5 Deleted,
 *   companyID "1", ownerEmpID "E100", documentDate "yyyy-MM-dd",
 *   supplierID int or null, name (payee: supplier or typed name), segmentID int, currencyID int,
 *   referenceNo, narration, PVbankCode int (bank GLAutoID), paymentType int (0 cash, 1 cheque,
 *   2 bank transfer), supplierBankMasterID int (-1 none), bankTransferDetails,
 *   chequeRegisterDetailID int (-1 none), PVchequeNo String, PVchequeDate "yyyy-MM-dd" or null,
 *   accountPayeeOnly int, confirmedDate "dd-MM-yyyy" or null, approvedDate "dd-MM-yyyy" (optional),
 *   itemDetails [{documentDetailAutoID, itemAutoID, wareHouseAutoID, unitOfMeasureID,
 *                 requestedQty, unitAmount, totalAmount, narration}],
 *   taxDetails [{taxAutoID, taxMasterAutoID, taxPercentage}] (amount: % of the item total),
 *   mergedDocDetails [{documentDetailAutoID, docType, documentID "BSI", pulledDocCode,
 *                      pulledDocDate "yyyy-MM-dd", pulledDocAmount, dueAmount, balanceAmount,
 *                      referenceNo, totalAmount, segmentCode}] (the invoices paid).
 * A cheque a voucher takes is marked in the banks' cheque book with "usedBy": documentAutoID.
 * Seeded dates are in this year, so the list's default range (this year) shows them.
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;

import static erpstandin.ErpStandIn.DMY;
import static erpstandin.ErpStandIn.ISO;
import static erpstandin.ErpStandIn.STAMP;
import static erpstandin.ErpStandIn.date;

public class PaymentVoucherEndpoints {

    static final String LIST = "paymentVouchers";

    static void register(ErpStandIn erp) {
        erp.seed("payment_voucher");
        for (JsonElement element : erp.list(LIST)) {
            JsonObject voucher = element.getAsJsonObject();
            int status = voucher.get("status").getAsInt();
            if (status != 5) {
                takeCheque(erp, voucher, voucher.get("chequeRegisterDetailID").getAsInt());
            }
            if (status == 2 || status == 3) {
                JsonObject row = submit(erp, erp.owner(voucher.get("ownerEmpID").getAsString(), voucher.get("companyID").getAsString()), voucher);
                if (status == 3) {
                    row.addProperty("status", "approved");
                    for (JsonElement approver : row.getAsJsonArray("approverEmpIDs")) {
                        JsonObject step = new JsonObject();
                        step.addProperty("level", row.getAsJsonArray("history").size() + 1);
                        step.addProperty("empID", approver.getAsString());
                        step.addProperty("approved", true);
                        step.addProperty("comment", "Approved");
                        row.getAsJsonArray("history").add(step);
                    }
                }
            }
        }

        CoreEndpoints.onDecision("PV", (row, approved, comment) -> {
            JsonObject voucher = erp.find(LIST, "documentAutoID", row.get("documentAutoID").getAsInt());
            if (voucher != null) {
                voucher.addProperty("status", approved ? 3 : 4);
                voucher.addProperty("approvedDate", approved ? LocalDate.now().format(DMY) : null);
            }
        });

        erp.on("payment_view_document_list_view", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject voucher : erp.listed(r, LIST, "documentDate", "status")) {
                JsonObject row = header(erp, voucher);
                JsonObject currency = new JsonObject();
                currency.addProperty("code", row.getAsJsonObject("currency").get("currency").getAsString());
                currency.add("decimals", row.getAsJsonObject("currency").get("decimalPlaces"));
                row.add("currency", currency);
                rows.add(row);
            }
            return rows;
        });

        erp.on("payment_view_document_view", r -> details(erp, erp.own(r, LIST, "documentAutoID", r.required("documentAutoID"))));

        erp.on("create_paymentVoucher_header", r -> {
            JsonObject voucher;
            if (r.param("payVoucherAutoID") == null) {
                voucher = new JsonObject();
                int id = erp.newId();
                voucher.addProperty("documentAutoID", id);
                voucher.addProperty("documentCode", String.format("PV%06d", id));
                voucher.addProperty("status", 1);
                voucher.addProperty("companyID", r.company.get("companyId").getAsString());
                voucher.addProperty("ownerEmpID", r.employee.get("empID").getAsString());
                voucher.addProperty("confirmedDate", (String) null);
                voucher.add("itemDetails", new JsonArray());
                voucher.add("taxDetails", new JsonArray());
                voucher.add("mergedDocDetails", new JsonArray());
                setHeader(erp, r, voucher);
                erp.list(LIST).add(voucher);
            } else {
                voucher = editable(erp, r, r.required("payVoucherAutoID"));
                setHeader(erp, r, voucher);
            }
            JsonObject data = new JsonObject();
            data.addProperty("documentAutoID", voucher.get("documentAutoID").getAsInt());
            return new ErpStandIn.Message(r.param("payVoucherAutoID") == null ? "Payment voucher created" : "Payment voucher updated", data);
        });

        erp.on("add_payment_voucher_item", r -> {
            JsonObject voucher = editable(erp, r, r.required("payVoucherAutoID"));
            JsonObject item = erp.get("items", "itemAutoID", r.intParam("itemAutoID"));
            double qty = r.doubleParam("quantityRequested", 0);
            double unitAmount = r.doubleParam("estimatedAmount", 0);
            JsonObject line = r.param("payVoucherDetailAutoID") == null ? null
                    : find(voucher.getAsJsonArray("itemDetails"), "documentDetailAutoID", r.required("payVoucherDetailAutoID"));
            if (line == null) {
                if (r.param("payVoucherDetailAutoID") != null) {
                    throw new ErpStandIn.Refusal("No record found.");
                }
                line = new JsonObject();
                line.addProperty("documentDetailAutoID", erp.newId());
                voucher.getAsJsonArray("itemDetails").add(line);
            }
            line.addProperty("itemAutoID", r.intParam("itemAutoID"));
            line.addProperty("wareHouseAutoID", r.intParam("wareHouseAutoID"));
            line.addProperty("unitOfMeasureID", r.intParam("UnitOfMeasureID"));
            line.addProperty("requestedQty", qty);
            line.addProperty("unitAmount", unitAmount);
            line.addProperty("totalAmount", qty * unitAmount);
            line.addProperty("narration", r.param("comment"));
            JsonObject data = new JsonObject();
            data.add("documentDetailAutoID", line.get("documentDetailAutoID"));
            data.add("itemAutoID", line.get("itemAutoID"));
            data.add("itemSystemCode", item.get("itemSystemCode"));
            data.add("itemDescription", item.get("itemDescription"));
            data.add("requestedQty", line.get("requestedQty"));
            data.add("unitAmount", line.get("unitAmount"));
            data.add("totalAmount", line.get("totalAmount"));
            data.add("narration", line.get("narration"));
            return new ErpStandIn.Message(r.param("payVoucherDetailAutoID") == null ? "Item detail added" : "Item detail updated", data);
        });

        erp.on("delete_payment_voucher_item", r -> {
            erp.removeFrom(r, LIST, "itemDetails", "documentDetailAutoID", r.pathInt(0), PaymentVoucherEndpoints::editable);
            return new ErpStandIn.Message("Item detail deleted", null);
        });

        erp.on("add_payment_voucher_tax", r -> {
            JsonObject voucher = editable(erp, r, r.required("payVoucherAutoID"));
            JsonObject type = erp.get("taxTypes", "taxMasterAutoID", r.intParam("text_type"));
            double percentage = r.doubleParam("percentage", 0);
            JsonObject tax = new JsonObject();
            tax.addProperty("taxAutoID", erp.newId());
            tax.addProperty("taxMasterAutoID", type.get("taxMasterAutoID").getAsInt());
            tax.addProperty("taxPercentage", percentage);
            voucher.getAsJsonArray("taxDetails").add(tax);
            return new ErpStandIn.Message("Tax detail added", taxView(erp, tax, itemTotal(voucher)));
        });

        erp.on("delete_payment_voucher_tax", r -> {
            erp.removeFrom(r, LIST, "taxDetails", "taxAutoID", r.pathInt(0), PaymentVoucherEndpoints::editable);
            return new ErpStandIn.Message("Tax detail deleted", null);
        });

        erp.on("confirm_payment_voucher", r -> {
            JsonObject voucher = editable(erp, r, r.required("master_id"));
            if (voucher.getAsJsonArray("itemDetails").size() == 0 && voucher.getAsJsonArray("mergedDocDetails").size() == 0) {
                throw new ErpStandIn.Refusal("You need to add at least one detail.");
            }
            voucher.addProperty("status", 2);
            voucher.addProperty("confirmedDate", LocalDate.now().format(DMY));
            submit(erp, r, voucher);
            return new ErpStandIn.Message("Payment voucher confirmed", null);
        });

        erp.on("refer_back_payment_voucher", r -> {
            CoreEndpoints.referBack(erp, erp.own(r, LIST, "documentAutoID", r.required("master_id")), "status", "PV",
                    "Only a confirmed voucher waiting for approval can be referred back.");
            return new ErpStandIn.Message("Payment voucher referred back", null);
        });

        erp.on("delete_payment_voucher", r -> {
            JsonObject voucher = editable(erp, r, r.pathArgs.get(0));
            voucher.addProperty("status", 5);
            takeCheque(erp, voucher, -1);
            CoreEndpoints.withdraw(erp, "PV", voucher.get("documentAutoID").getAsInt());
            return new ErpStandIn.Message("Payment voucher deleted", null);
        });

        // A supplier's banks and currency for the voucher header; the InvoiceAutoID form is the
        // supplier-invoice area's.
        erp.on("payment_generate_bsi_drops", r -> {
            if (r.param("supplierID") == null) {
                return SupplierInvoiceEndpoints.invoiceDrops(erp, r);
            }
            JsonObject supplier = erp.get("suppliers", "id", r.intParam("supplierID"));
            JsonObject data = new JsonObject();
            JsonArray banks = new JsonArray();
            for (JsonElement element : erp.list("supplierBanks")) {
                if (element.getAsJsonObject().get("supplierID").getAsInt() == supplier.get("id").getAsInt()) {
                    banks.add(element);
                }
            }
            data.add("supplier_banks", banks);
            data.add("supplierCurrencyID", supplier.get("sup_currency"));
            data.add("chequeRegistryPolicy", DocumentsEndpoints.companySettings(erp, r).get("chequeRegistryPolicy"));
            return data;
        });
    }

    /** Puts a voucher in the approvals list with the details the generic approval screen reads. */
    private static JsonObject submit(ErpStandIn erp, ErpStandIn.Request r, JsonObject voucher) {
        JsonObject header = header(erp, voucher);
        JsonObject currency = new JsonObject();
        currency.add("code", header.getAsJsonObject("currency").get("currency"));
        currency.add("decimalPlaces", header.getAsJsonObject("currency").get("decimalPlaces"));
        JsonObject details = details(erp, voucher);
        details.remove("approval_details");
        JsonObject approvalHeader = new JsonObject();
        for (String key : new String[]{"documentAutoID", "doucmentID", "documentCode", "name", "address", "documentDate", "segmentCode", "currency", "narration"}) {
            approvalHeader.add(key, header.get(key));
        }
        approvalHeader.addProperty("confirmedEmpName", r.employee.get("name2").getAsString());
        approvalHeader.addProperty("confirmedDate", LocalDateTime.now().format(STAMP));
        approvalHeader.addProperty("fromBank", header.get("bankGLDescription").getAsString());
        if (voucher.get("paymentType").getAsInt() == 1) {
            approvalHeader.add("chequeNo", voucher.get("PVchequeNo"));
            approvalHeader.addProperty("chequeDate", LocalDate.parse(voucher.get("PVchequeDate").getAsString(), ISO).format(DMY));
        }
        details.add("header", approvalHeader);
        return erp.submit(r, "PV", voucher.get("documentCode"), "Payment Voucher", voucher.get("documentAutoID"), LocalDateTime.now().format(STAMP),
                voucher.get("narration"), currency, header.get("amount"), header.get("segmentCode"), "srp_erp_paymentvouchermaster", "payVoucherAutoId",
                details);
    }

    private static void setHeader(ErpStandIn erp, ErpStandIn.Request r, JsonObject voucher) {
        String type = r.required("type");
        JsonObject bank = erp.get("banks", "GLAutoID", r.intParam("PVbankCode"));
        int paymentType = bank.get("isCash").getAsInt() == 1 ? 0 : r.intParam("paymentType");
        JsonObject supplier = null;
        String name;
        if (type.equals("SupplierItem")) {
            supplier = erp.get("suppliers", "id", r.intParam("partyID"));
            name = supplier.get("sup_desc").getAsString();
        } else {
            name = r.required("payeeName");
        }
        int supplierBank = -1;
        if (paymentType == 2 && supplier != null) {
            JsonObject found = erp.find("supplierBanks", "supplierBankMasterID", r.intParam("supplierBankMasterID"));
            if (found == null || found.get("supplierID").getAsInt() != supplier.get("id").getAsInt()) {
                throw new ErpStandIn.Refusal("Please select a supplier bank.");
            }
            supplierBank = found.get("supplierBankMasterID").getAsInt();
        }
        int cheque = -1;
        String chequeNo = "";
        if (paymentType == 1 && DocumentsEndpoints.companySettings(erp, r).get("chequeRegistryPolicy").getAsInt() == 0) {
            chequeNo = r.required("PVchequeNo");
        } else if (paymentType == 1) {
            JsonObject detail = cheque(erp, bank, r.intParam("chequeRegisterDetailID"));
            if (detail == null || (detail.has("usedBy") && detail.get("usedBy").getAsInt() != voucher.get("documentAutoID").getAsInt())) {
                throw new ErpStandIn.Refusal("Please select a cheque number.");
            }
            cheque = detail.get("chequeRegisterDetailID").getAsInt();
            chequeNo = detail.get("chequeNo").getAsString();
        }
        voucher.addProperty("documentType", type);
        voucher.addProperty("documentDate", date(r.required("pvDate"), DMY).format(ISO));
        voucher.add("supplierID", supplier == null ? null : supplier.get("id"));
        voucher.addProperty("name", name);
        voucher.addProperty("segmentID", r.intParam("segmentID"));
        voucher.addProperty("currencyID", r.intParam("currencyID"));
        voucher.addProperty("referenceNo", r.param("referenceNo"));
        voucher.addProperty("narration", r.param("narration"));
        voucher.addProperty("PVbankCode", bank.get("GLAutoID").getAsInt());
        voucher.addProperty("paymentType", paymentType);
        voucher.addProperty("supplierBankMasterID", supplierBank);
        voucher.addProperty("bankTransferDetails", paymentType == 2 && supplier == null ? r.param("bankTransferDetails") : "");
        voucher.addProperty("PVchequeNo", chequeNo);
        voucher.addProperty("PVchequeDate", paymentType == 1 ? date(r.required("PVchequeDate"), DMY).format(ISO) : null);
        voucher.addProperty("accountPayeeOnly", paymentType == 1 ? r.intParam("accountPayeeOnly") : 0);
        takeCheque(erp, voucher, cheque);
    }

    /** Marks the voucher's cheque as used (and frees the one it held before); -1 takes none. */
    private static void takeCheque(ErpStandIn erp, JsonObject voucher, int chequeRegisterDetailID) {
        for (JsonElement element : erp.list("banks")) {
            for (JsonElement cheque : element.getAsJsonObject().getAsJsonObject("cheque_details").getAsJsonArray("detail")) {
                JsonObject detail = cheque.getAsJsonObject();
                if (detail.has("usedBy") && detail.get("usedBy").getAsInt() == voucher.get("documentAutoID").getAsInt()) {
                    detail.remove("usedBy");
                }
                if (detail.get("chequeRegisterDetailID").getAsInt() == chequeRegisterDetailID) {
                    detail.add("usedBy", voucher.get("documentAutoID"));
                }
            }
        }
        voucher.addProperty("chequeRegisterDetailID", chequeRegisterDetailID);
    }

    private static JsonObject cheque(ErpStandIn erp, JsonObject bank, int chequeRegisterDetailID) {
        return find(bank.getAsJsonObject("cheque_details").getAsJsonArray("detail"), "chequeRegisterDetailID", String.valueOf(chequeRegisterDetailID));
    }

    /** The header keys of the list and details answers, computed from the voucher. */
    private static JsonObject header(ErpStandIn erp, JsonObject voucher) {
        JsonObject header = new JsonObject();
        for (String key : new String[]{"documentAutoID", "status", "documentCode", "documentType", "documentDate", "name", "narration",
                "paymentType", "PVbankCode", "supplierBankMasterID", "bankTransferDetails", "PVchequeNo", "PVchequeDate",
                "referenceNo", "chequeRegisterDetailID", "confirmedDate", "supplierID"}) {
            header.add(key, voucher.get(key));
        }
        header.addProperty("doucmentID", "PV");
        String type = voucher.get("documentType").getAsString();
        header.addProperty("documentTypeLabel", type.equals("DirectItem") ? "Direct Item Payment"
                : type.equals("SupplierItem") ? "Supplier Item Payment" : type.equals("SupplierInvoice") ? "Supplier Invoice Payment" : type);
        JsonObject currency = erp.get("currencies", "currencyID", voucher.get("currencyID").getAsInt());
        JsonObject shown = new JsonObject();
        shown.add("currency", currency.get("currencyCode"));
        shown.add("decimalPlaces", currency.get("decimalPlaces"));
        header.add("currency", shown);
        header.add("segmentCode", erp.get("segments", "segmentID", voucher.get("segmentID").getAsInt()).get("segmentCode"));
        if (voucher.has("supplierID") && !voucher.get("supplierID").isJsonNull()) {
            header.add("address", erp.get("suppliers", "id", voucher.get("supplierID").getAsInt()).get("sup_code"));
        }
        JsonObject bank = erp.get("banks", "GLAutoID", voucher.get("PVbankCode").getAsInt());
        header.add("bankGLAutoID", bank.get("GLAutoID"));
        header.add("bankGLSecondaryCode", bank.get("bankAccountNumber"));
        header.add("bankGLsystemAccountCode", bank.get("bankAccountNumber"));
        header.addProperty("bankGLDescription", bank.get("bankName").getAsString() + " - " + bank.get("bankBranch").getAsString());
        header.addProperty("modeOfPayment", bank.get("isCash").getAsInt() == 1 ? 1 : 2);
        JsonObject supplierBank = erp.find("supplierBanks", "supplierBankMasterID", voucher.get("supplierBankMasterID").getAsInt());
        header.add("supplierBankName", supplierBank == null ? null : supplierBank.get("bankName"));
        header.addProperty("amount", total(erp, voucher));
        JsonObject owner = erp.get("employees", "empID", voucher.get("ownerEmpID").getAsString());
        if (voucher.get("status").getAsInt() != 1) {
            header.addProperty("confirmedEmpID", DocumentsEndpoints.employeeNumber(owner));
            header.add("confirmedEmpName", owner.get("name2"));
        }
        return header;
    }

    /** The data object of payment_view_document_view. */
    private static JsonObject details(ErpStandIn erp, JsonObject voucher) {
        JsonObject data = new JsonObject();
        data.add("header", header(erp, voucher));
        JsonArray items = new JsonArray();
        for (JsonElement element : voucher.getAsJsonArray("itemDetails")) {
            JsonObject line = element.getAsJsonObject().deepCopy();
            JsonObject item = erp.get("items", "itemAutoID", line.get("itemAutoID").getAsInt());
            JsonObject warehouse = erp.get("warehouses", "wareHouseAutoID", line.get("wareHouseAutoID").getAsInt());
            line.add("itemSystemCode", item.get("itemSystemCode"));
            line.add("itemDescription", item.get("itemDescription"));
            line.add("unitOfMeasure", uom(item, line.get("unitOfMeasureID").getAsInt()).get("UnitShortCode"));
            line.add("UOM", item.get("UOM"));
            line.addProperty("discountPercentage", 0);
            line.addProperty("discountAmount", 0);
            line.add("warehouse", warehouse.get("wareHouseDescription"));
            line.add("wareHouseLocation", warehouse.get("wareHouseLocation"));
            items.add(line);
        }
        data.add("itemDetails", items);
        JsonArray taxes = new JsonArray();
        for (JsonElement element : voucher.getAsJsonArray("taxDetails")) {
            taxes.add(taxView(erp, element.getAsJsonObject(), itemTotal(voucher)));
        }
        data.add("taxDetails", taxes);
        data.add("mergedDocDetails", voucher.getAsJsonArray("mergedDocDetails").deepCopy());
        data.addProperty("documentGrandTotal", total(erp, voucher));
        data.add("attachments", CoreEndpoints.attachments(erp, "PV", voucher.get("documentAutoID").getAsInt()));
        JsonObject approvals = new JsonObject();
        approvals.add("approved", approved(erp, voucher));
        data.add("approval_details", approvals);
        return data;
    }

    /** One row per approval level of the voucher's approval, approved or pending. */
    private static JsonArray approved(ErpStandIn erp, JsonObject voucher) {
        JsonObject row = CoreEndpoints.approvalOf(erp, "PV", voucher.get("documentAutoID").getAsInt());
        if (row == null) {
            return new JsonArray();
        }
        JsonElement approvedDate = voucher.has("approvedDate") && !voucher.get("approvedDate").isJsonNull() ? voucher.get("approvedDate") : voucher.get("confirmedDate");
        return CoreEndpoints.levels(erp, row.getAsJsonArray("approverEmpIDs"), row, false, approvedDate.getAsString(), voucher.get("documentCode").getAsString());
    }

    private static JsonObject taxView(ErpStandIn erp, JsonObject tax, double itemTotal) {
        JsonObject type = erp.get("taxTypes", "taxMasterAutoID", tax.get("taxMasterAutoID").getAsInt());
        JsonObject view = new JsonObject();
        view.add("taxAutoID", tax.get("taxAutoID"));
        view.add("taxDescription", type.get("taxDescription"));
        view.add("taxShortCode", type.get("taxShortCode"));
        view.add("taxPercentage", tax.get("taxPercentage"));
        view.addProperty("taxAmount", itemTotal * tax.get("taxPercentage").getAsDouble() / 100.0);
        return view;
    }

    private static double itemTotal(JsonObject voucher) {
        double total = 0;
        for (JsonElement line : voucher.getAsJsonArray("itemDetails")) {
            total += line.getAsJsonObject().get("totalAmount").getAsDouble();
        }
        return total;
    }

    /** Items, their taxes and the invoices paid. */
    private static double total(ErpStandIn erp, JsonObject voucher) {
        double items = itemTotal(voucher);
        double total = items;
        for (JsonElement tax : voucher.getAsJsonArray("taxDetails")) {
            total += items * tax.getAsJsonObject().get("taxPercentage").getAsDouble() / 100.0;
        }
        for (JsonElement merged : voucher.getAsJsonArray("mergedDocDetails")) {
            total += merged.getAsJsonObject().get("totalAmount").getAsDouble();
        }
        return total;
    }

    private static JsonObject uom(JsonObject item, int unitID) {
        return find(item.getAsJsonArray("UOM"), "UnitID", String.valueOf(unitID));
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** A voucher that may still change: a draft or a referred-back one. */
    private static JsonObject editable(ErpStandIn erp, ErpStandIn.Request r, String id) {
        return editable(erp.own(r, LIST, "documentAutoID", id));
    }

    private static JsonObject editable(JsonObject voucher) {
        return ErpStandIn.editable(voucher, voucher.get("status").getAsInt(), "This payment voucher");
    }
}
