package com.garnolor.spurerp.documents.supplier_invoice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.spurerp.R;
import com.garnolor.spurerp.documents.supplier_invoice.new_bsi.NewSupplierInvoiceActivity;
import com.garnolor.spurerp.home.HomeActivity;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;

import static com.garnolor.spurerp.TestSupport.ERP;
import static com.garnolor.spurerp.TestSupport.dialog;
import static com.garnolor.spurerp.TestSupport.dialogText;
import static com.garnolor.spurerp.TestSupport.logIn;
import static com.garnolor.spurerp.TestSupport.next;
import static com.garnolor.spurerp.TestSupport.texts;
import static com.garnolor.spurerp.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Steps on the supplier invoice screens that the tests of this area share. */
final class BsiSteps {

    private BsiSteps() {
    }

    /** Logs alice (or the user) in and opens Profile, "Supplier Invoice"; waits for the list's rows. */
    static SupplierInvoiceActivity openList() {
        return openList("alice", "alice123");
    }

    static SupplierInvoiceActivity openList(String user, String password) {
        HomeActivity home = logIn(user, password);
        waitUntil(() -> home.findViewById(R.id.llSupplierInvoice) != null && home.findViewById(R.id.llSupplierInvoice).isShown());
        home.findViewById(R.id.llSupplierInvoice).performClick();
        SupplierInvoiceActivity list = next(home, SupplierInvoiceActivity.class);
        waitUntil(() -> !rows(list).isEmpty());
        return list;
    }

    /** The texts of the list's rows, one line a row. */
    static String rows(FragmentActivity list) {
        RecyclerView rv = list.findViewById(R.id.rvSupplierInvoiceHistory);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            text.append(String.join(" | ", texts(rv.getChildAt(i)))).append('\n');
        }
        return text.toString();
    }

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
        waitUntil(() -> {
            Fragment sheet = list.getSupportFragmentManager().findFragmentByTag("bsiDetailsDialog");
            return sheet != null && sheet.getView() != null && texts(sheet.getView()).contains(code);
        });
        return list.getSupportFragmentManager().findFragmentByTag("bsiDetailsDialog").getView();
    }

    /** Clicks the first visible view under root that shows the text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the MyCustomDialog with the text and answers it with its positive button. */
    static void answerYes(FragmentActivity activity, String text) {
        dialogText(activity, text);
        dialog(activity, "MyCustomDialog").getDialog().findViewById(R.id.btnPositive).performClick();
    }

    /** Types the text and picks it from the field's list, as a tap on that entry does. */
    static void pick(AutoCompleteTextView field, String text) {
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(text)) {
                field.setText(text, false);
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text + " to pick");
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Picks the date in the open date picker and taps its OK. */
    static void pickDate(FragmentActivity activity, LocalDate date) {
        sheet(activity, "datePicker");
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, "datePicker");
        picker.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
    }

    /** Waits for a dialog fragment with this tag to show its view. */
    static View sheet(FragmentActivity activity, String tag) {
        waitUntil(() -> dialog(activity, tag) != null && dialog(activity, tag).getView() != null);
        return dialog(activity, tag).getView();
    }

    /** Opens the overflow menu (R.id.txtOverflowMenu) under root and taps the item. */
    static void menu(View root, int item) {
        menu(root, R.id.txtOverflowMenu, item);
    }

    static void menu(View root, int overflow, int item) {
        root.findViewById(overflow).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** Fills step 1 of a new invoice for the supplier and saves it; returns the kept invoice. */
    static JsonObject saveHeader(NewSupplierInvoiceActivity form, String supplier, String reference, String narration) {
        waitUntil(() -> ((TextView) form.findViewById(R.id.actvSupplierCurrency)).length() > 0);
        type(form.getWindow().getDecorView(), R.id.tietReferenceNo, reference);
        pick(form.findViewById(R.id.actvSupplier), supplier);
        type(form.getWindow().getDecorView(), R.id.tietNarration, narration);
        form.findViewById(R.id.btnSaveAndNext).performClick();
        waitUntil(() -> form.findViewById(R.id.llBSIStep2).isShown());
        return ERP.find("supplierInvoices", "referenceNo", reference);
    }

    /** Opens a new invoice from the list and saves its header. */
    static NewSupplierInvoiceActivity newInvoice(SupplierInvoiceActivity list, String reference) {
        list.findViewById(R.id.fabNewRecord).performClick();
        NewSupplierInvoiceActivity form = next(list, NewSupplierInvoiceActivity.class);
        saveHeader(form, "SUP0001 - Gulf Office Supplies", reference, "Test " + reference);
        return form;
    }

    /** Adds a GL line through the GL dialog of the form. */
    static void addGL(FragmentActivity form, String amount, String discount, String description) {
        form.findViewById(R.id.btnAddGLDetail).performClick();
        View dialog = sheet(form, "addDetailDialog");
        pick(dialog.findViewById(R.id.actvGLCode), "6001 - Office Expenses");
        pick(dialog.findViewById(R.id.actvSegment), "HO");
        type(dialog, R.id.tietAmount, amount);
        type(dialog, R.id.tietDiscountPercentage, discount);
        type(dialog, R.id.tietDescription, description);
        dialog.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> dialog(form, "addDetailDialog") == null);
    }

    static JsonObject invoice(JsonObject kept) {
        return ERP.find("supplierInvoices", "InvoiceAutoID", kept.get("InvoiceAutoID").getAsInt());
    }

    static String screen(View root) {
        return String.join("\n", texts(root));
    }

    static DialogFragment shown(FragmentActivity activity, String tag) {
        return dialog(activity, tag);
    }
}
