/*
 * ERP STAND-IN (not the real back end): payment vouchers. Seed: payment_voucher.json.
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
 *   accountPayeeOnly int, confirmedDate "dd-MM-yyyy" or null,
 *   itemDetails [{documentDetailAutoID, itemAutoID, wareHouseAutoID, unitOfMeasureID,
 *                 requestedQty, unitAmount, totalAmount, narration}],
 *   taxDetails [{taxAutoID, taxMasterAutoID, taxPercentage}] (amount: % of the item total),
 *   mergedDocDetails [{documentDetailAutoID, docType, documentID "BSI", pulledDocCode,
 *                      pulledDocDate "yyyy-MM-dd", pulledDocAmount, dueAmount, balanceAmount,
 *                      referenceNo, totalAmount, segmentCode}] (the invoices paid).
 */
package erpstandin;

public class PaymentVoucherEndpoints {

    static void register(ErpStandIn erp) {
    }
}
