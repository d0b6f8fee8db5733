/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: a customer's invoice titles (company ordinary invoice, type 2, and VAT
 * special invoice, type 3), kept in Store.Account.taxInvoices as the list endpoint returns them.
 */
package stubserver;

import com.google.gson.JsonObject;

public final class TaxInvoices {
    private final Store store;

    TaxInvoices(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.get("/app/rest/V2/application/tax-invoice/list",
                r -> Reply.ok(Reply.map("tax_invoice_list", store.customer(r).taxInvoices)));
        s.post("/app/rest/V2/application/tax-invoice/save", this::save);
        s.on("DELETE", StubServer.APP, "/app/rest/V2/application/tax-invoice/delete/{id}",
                r -> Store.delete(store.customer(r).taxInvoices, r.param("id"), "发票抬头不存在"));
    }

    /** A taxpayer id has 15, 17, 18, 20 or 22 characters. */
    public static boolean taxId(String id) {
        return id.matches("[0-9A-Za-z]{15}|[0-9A-Za-z]{17,18}|[0-9A-Za-z]{20}|[0-9A-Za-z]{22}");
    }

    /**
     * {invoice_id (to edit), tax_invoice: {company_title, company_tax_id, invoice_type 2,
     * is_default} or {vat_company, vat_tax_id, vat_phone, vat_bank, vat_account, vat_address,
     * invoice_type 3, is_default}}. A default title makes the others not default.
     */
    private Reply save(Req r) {
        Store.Account a = store.customer(r);
        JsonObject body = r.json();
        JsonObject t = Req.obj(body, "tax_invoice") != null ? Req.obj(body, "tax_invoice") : new JsonObject();
        int type = Req.num(t, "invoice_type", 0);
        String name = Req.str(t, type == 2 ? "company_title" : "vat_company").trim();
        String id = Req.str(t, type == 2 ? "company_tax_id" : "vat_tax_id").trim();
        if (type != 2 && type != 3) {
            return Reply.fail(1, "发票类型不正确");
        }
        if (name.isEmpty()) {
            return Reply.fail(1, "请填写公司名称");
        }
        if (!taxId(id)) {
            return Reply.fail(1, "请检查纳税人识别号格式");
        }
        JsonObject old = Store.edited(a.taxInvoices, Req.str(body, "invoice_id"), "发票抬头不存在");
        int isDefault = Req.num(t, "is_default", 0) == 1 ? 1 : 0;
        JsonObject invoice = Reply.GSON.toJsonTree(Reply.map(
                "id", old == null ? store.nextId() : old.get("id").getAsLong(), "uid", a.id,
                "invoice_type", type, "is_default", isDefault,
                "company_title", type == 2 ? name : "", "company_tax_id", type == 2 ? id : "",
                "vat_company", type == 3 ? name : "", "vat_tax_id", type == 3 ? id : "",
                "vat_phone", Req.str(t, "vat_phone").trim(), "vat_bank", Req.str(t, "vat_bank").trim(),
                "vat_account", Req.str(t, "vat_account").trim(), "vat_address", Req.str(t, "vat_address").trim(),
                "created_at", old == null ? Store.format(System.currentTimeMillis()) : Req.str(old, "created_at")))
                .getAsJsonObject();
        if (isDefault == 1) {
            for (JsonObject other : a.taxInvoices) {
                other.addProperty("is_default", 0);
            }
        }
        return Store.save(a.taxInvoices, old, invoice);
    }
}
