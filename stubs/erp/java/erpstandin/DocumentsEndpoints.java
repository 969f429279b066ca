/*
 * ERP STAND-IN (not the real back end): what the document screens share: header and detail
 * dropdowns, item search, warehouse stock. Seed: documents.json (each company's settings, segments, currencies, suppliers,
 * customers, sales persons, banks with their cheque books, warehouses, GL codes, tax types, items
 * and their stock). Other areas read these lists for names and rates (segments, currencies, ...).
 */
package erpstandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentsEndpoints {

    static void register(ErpStandIn erp) {
        erp.seed("documents");

        erp.on("supplier_invoice_header_drops", r -> {
            JsonObject data = new JsonObject();
            data.add("segment", flag(r, "segment") ? erp.list("segments") : null);
            data.add("currency", flag(r, "currency") ? erp.list("currencies") : null);
            data.add("supplier", flag(r, "supplier") ? erp.list("suppliers") : null);
            data.add("customer", flag(r, "customer") ? erp.list("customers") : null);
            data.add("salesPerson", flag(r, "salesPerson") ? erp.list("salesPersons") : null);
            if (flag(r, "employee")) {
                JsonArray employees = new JsonArray();
                for (JsonElement element : erp.list("employees")) {
                    employees.add(employeeEntry(element.getAsJsonObject()));
                }
                data.add("employee", employees);
            }
            if (flag(r, "bank")) {
                data.add("bank", banks(erp, r.param("chequeRegisterDetailID")));
            }
            JsonObject settings = companySettings(erp, r);
            data.add("user_segment", settings.get("segmentID"));
            data.add("user_currency", settings.get("currencyID"));
            data.addProperty("currentEmployee", employeeNumber(r.employee));
            data.add("chequeRegistryPolicy", settings.get("chequeRegistryPolicy"));
            return data;
        });

        erp.on("supplier_invoice_details_drops", r -> detailDrops(erp, r));

        erp.on("search_item", r -> {
            String text = r.param("item") == null ? "" : r.param("item").toLowerCase();
            JsonArray found = new JsonArray();
            for (JsonElement element : erp.list("items")) {
                JsonObject item = element.getAsJsonObject();
                String haystack = (item.get("itemSystemCode").getAsString() + " " + item.get("seconeryItemCode").getAsString() + " "
                        + item.get("itemDescription").getAsString()).toLowerCase();
                if (haystack.contains(text)) {
                    JsonObject entry = item.deepCopy();
                    entry.addProperty("currentStock", String.valueOf(stock(erp, item.get("itemAutoID").getAsInt(), null)));
                    found.add(entry);
                }
            }
            return found;
        });

        erp.on("warehouse_qty", r -> stock(erp, r.intParam("itemAutoID"), r.intParam("wareHouseAutoID")));
    }

    /**
     * The documents' settings of the user's company: its segment and currency, and its cheque registry
     * policy (1: cheques are picked from the banks' registers, 0: the cheque number is typed).
     */
    static JsonObject companySettings(ErpStandIn erp, ErpStandIn.Request r) {
        return erp.get("documentCompanySettings", "companyID", r.company.get("companyId").getAsString());
    }

    static boolean flag(ErpStandIn.Request r, String name) {
        return "true".equals(r.param(name));
    }

    /** The lists a document's detail lines pick from, each only when its flag asks for it. */
    static JsonObject detailDrops(ErpStandIn erp, ErpStandIn.Request r) {
        JsonObject data = new JsonObject();
        data.add("warehouse", flag(r, "warehouse") ? erp.list("warehouses") : null);
        data.add("GLCode", flag(r, "GLCode") ? erp.list("glCodes") : null);
        data.add("segment", flag(r, "GLSegment") ? erp.list("segments") : null);
        data.add("taxType", flag(r, "taxType") ? erp.list("taxTypes") : null);
        return data;
    }

    /** The banks, each with the cheques not yet used (and the one the document being edited holds). */
    private static JsonArray banks(ErpStandIn erp, String keptCheque) {
        JsonArray banks = new JsonArray();
        for (JsonElement element : erp.list("banks")) {
            JsonObject bank = element.getAsJsonObject().deepCopy();
            JsonArray free = new JsonArray();
            for (JsonElement cheque : bank.getAsJsonObject("cheque_details").getAsJsonArray("detail")) {
                JsonObject detail = cheque.getAsJsonObject();
                if (!detail.has("usedBy") || detail.get("chequeRegisterDetailID").getAsString().equals(keptCheque)) {
                    detail.remove("usedBy");
                    free.add(detail);
                }
            }
            bank.getAsJsonObject("cheque_details").add("detail", free);
            banks.add(bank);
        }
        return banks;
    }

    /** Stock of an item in one warehouse, or in all of them when the warehouse is null. */
    public static double stock(ErpStandIn erp, int itemAutoID, Integer wareHouseAutoID) {
        double qty = 0;
        for (JsonElement element : erp.list("stock")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("itemAutoID").getAsInt() == itemAutoID && (wareHouseAutoID == null || row.get("wareHouseAutoID").getAsInt() == wareHouseAutoID)) {
                qty += row.get("qty").getAsDouble();
            }
        }
        return qty;
    }

    /** The numeric employee id (EIdNo) the document dropdowns use: E100 is 100. */
    public static int employeeNumber(JsonObject employee) {
        return Integer.parseInt(employee.get("empID").getAsString().substring(1));
    }

    private static JsonObject employeeEntry(JsonObject employee) {
        JsonObject entry = new JsonObject();
        entry.addProperty("EIdNo", employeeNumber(employee));
        entry.addProperty("ECode", employee.get("empCode").getAsString());
        entry.addProperty("Ename2", employee.get("name2").getAsString());
        return entry;
    }
}
