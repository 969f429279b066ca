/*
 * Collects the supplier invoice screen steps that the tests of this package share. openList logs
 * in and opens the list, row and openDetails find an invoice row and its details sheet, and
 * newInvoice, saveHeader and addGL fill the form. invoice reads the stored record again. Each step
 * waits for its own result, so callers can chain steps without adding waits.
 */
package com.garnolor.spurerp.documents.supplier_invoice;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.supplier_invoice.new_bsi.NewSupplierInvoiceActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.google.gson.JsonObject;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.field;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.pick;
import static com.garnolor.spurerp.TestSupport.rows;
import static com.garnolor.spurerp.TestSupport.sheet;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.type;
import static com.garnolor.spurerp.TestSupport.waitUntil;

/** Steps on the supplier invoice screens that the tests of this area share. */
final class BsiSteps {

    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private BsiSteps() {
    }

    /** Logs alice (or the user) in and opens Profile, "Supplier Invoice"; waits for the list's rows. */
    static SupplierInvoiceActivity openList() {
        return openList("alice", "alice123");
    }

    /**
     * Waits until the Supplier Invoice entry exists and is shown before clicking it. Returns the
     * list only after at least one history row has loaded.
     */
    static SupplierInvoiceActivity openList(String user, String password) {
        HomeActivity home = logIn(user, password);
        waitUntil(() -> home.findViewById(R.id.llSupplierInvoice) != null && home.findViewById(R.id.llSupplierInvoice).isShown());
        home.findViewById(R.id.llSupplierInvoice).performClick();
        SupplierInvoiceActivity list = next(home, SupplierInvoiceActivity.class);
        waitUntil(() -> !rows(list.findViewById(R.id.rvSupplierInvoiceHistory)).isEmpty());
        return list;
    }

    /** The texts of the list's rows. */
    static String invoices(FragmentActivity list) {
        // Joins the row texts through the list's toString, so callers can search a single string.
        return rows(list.findViewById(R.id.rvSupplierInvoiceHistory)).toString();
    }

    /**
     * Polls the laid-out children of the history list until one contains the code, then returns
     * it; when several match, the last one checked wins. The one-element array lets the lambda
     * store what it finds, because a lambda can only capture effectively final locals.
     */
    static View row(FragmentActivity list, String code) {
        RecyclerView rv = list.findViewById(R.id.rvSupplierInvoiceHistory);
        View[] found = {null};
        waitUntil(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(code)) {
                    found[0] = rv.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the row of the invoice and returns the details sheet it opens. */
    static View openDetails(FragmentActivity list, String code) {
        row(list, code).performClick();
        // The sheet can exist before its view shows this invoice, so the wait also checks that the
        // sheet's text contains the code.
        waitUntil(() -> {
            Fragment sheet = list.getSupportFragmentManager().findFragmentByTag("bsiDetailsDialog");
            return sheet != null && sheet.getView() != null && texts(sheet.getView()).contains(code);
        });
        return list.getSupportFragmentManager().findFragmentByTag("bsiDetailsDialog").getView();
    }

    /** Fills step 1 of a new invoice for the supplier and saves it; returns the kept invoice. */
    static JsonObject saveHeader(NewSupplierInvoiceActivity form, String supplier, String reference, String narration) {
        // Typing starts only after the currency field has filled, that is, once the form has
        // loaded its defaults.
        waitUntil(() -> field(form, R.id.actvSupplierCurrency).length() > 0);
        type(form, R.id.tietReferenceNo, reference);
        pick(form, R.id.actvSupplier, supplier);
        type(form, R.id.tietNarration, narration);
        form.findViewById(R.id.btnSaveAndNext).performClick();
        // Step 2 appears once the header is saved, and the record is then looked up by the typed
        // reference.
        waitUntil(() -> form.findViewById(R.id.llBSIStep2).isShown());
        return ERP.find("supplierInvoices", "referenceNo", reference);
    }

    /** Opens a new invoice from the list and saves its header. */
    static NewSupplierInvoiceActivity newInvoice(SupplierInvoiceActivity list, String reference) {
        list.findViewById(R.id.fabNewRecord).performClick();
        NewSupplierInvoiceActivity form = next(list, NewSupplierInvoiceActivity.class);
        // Every new invoice uses the same supplier and a narration of Test followed by the
        // reference, so LINES-1 gives "Test LINES-1".
        saveHeader(form, "SUP0001 - Gulf Office Supplies", reference, "Test " + reference);
        return form;
    }

    /** Adds a GL line through the GL dialog of the form. */
    static void addGL(FragmentActivity form, String amount, String discount, String description) {
        form.findViewById(R.id.btnAddGLDetail).performClick();
        View dialog = sheet(form, "addDetailDialog");
        pick(dialog, R.id.actvGLCode, "6001 - Office Expenses");
        pick(dialog, R.id.actvSegment, "HO");
        type(dialog, R.id.tietAmount, amount);
        type(dialog, R.id.tietDiscountPercentage, discount);
        type(dialog, R.id.tietDescription, description);
        dialog.findViewById(R.id.btnSave).performClick();
        // Returns once the addDetailDialog sheet is gone.
        waitUntil(() -> dialog(form, "addDetailDialog") == null);
    }

    /**
     * Looks the invoice up again by its InvoiceAutoID on every call, so waits built on it read
     * whatever record ERP holds at that moment.
     */
    static JsonObject invoice(JsonObject kept) {
        return ERP.find("supplierInvoices", "InvoiceAutoID", kept.get("InvoiceAutoID").getAsInt());
    }
}
