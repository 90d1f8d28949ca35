// Stand-in routes of the fund's API server for refunds: refund lists and protocols, refund types,
// beneficiaries, document uploads, new health-service and medication refunds, and ARM authorisations, all
// answered from state.refunds of fund-data.json (per member under its idfrg; types and uploads shared).
package br.com.garderia.stub;

import static br.com.garderia.stub.FundApiServer.json;
import static br.com.garderia.stub.FundApiServer.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class RefundRoutes {

    private RefundRoutes() {}

    static void register(FundApiServer fund) {
        JsonObject refunds = fund.state().getAsJsonObject("refunds");

        fund.route("GET", "Refunds/List/{month}/{year}", true, r -> {
            int month = number(r.pathParam("month"));
            int year = number(r.pathParam("year"));
            if (month < 1 || month > 12 || year < 1900) return message(400, "Mês ou ano inválido");
            String suffix = String.format(Locale.US, "/%02d/%04d", month, year);
            JsonArray found = new JsonArray();
            long total = 0;
            for (JsonElement p : member(refunds, r).getAsJsonArray("protocols")) {
                boolean inMonth = false;
                for (JsonElement d : p.getAsJsonObject().getAsJsonArray("refundDetails")) {
                    if (text(d.getAsJsonObject(), "receivingDate").endsWith(suffix)) {
                        inMonth = true;
                        total += d.getAsJsonObject().get("refundedValue").getAsLong();
                    }
                }
                if (inMonth) found.add(p);
            }
            if (found.size() == 0) return message(404, "Nenhum reembolso encontrado no período");
            JsonObject reply = new JsonObject();
            reply.addProperty("totalRefunds", total);
            reply.add("protocol", found);
            return json(200, reply);
        });

        fund.route("GET", "Refunds/ByProtocol/{code}", true, r -> {
            for (JsonElement p : member(refunds, r).getAsJsonArray("protocols")) {
                if (text(p.getAsJsonObject(), "number").equalsIgnoreCase(r.pathParam("code"))) {
                    return json(200, p.getAsJsonObject().get("refundDetails"));
                }
            }
            return message(404, "Protocolo " + r.pathParam("code") + " não encontrado");
        });

        fund.route("GET", "Refunds/Types", true, r -> json(200, refunds.get("types")));

        fund.route("GET", "Refunds/Beneficiaries", true, r -> json(200, member(refunds, r).get("beneficiaries")));

        fund.route("POST", "Refunds/UploadDocument", true, r -> {
            String contentType = r.headers.getFirst("Content-Type");
            JsonObject part = filePart(contentType, r.body);
            if (part == null) return message(400, "Nenhum arquivo enviado");
            JsonArray documents = refunds.getAsJsonArray("documents");
            int id = 1001 + documents.size();
            part.addProperty("documentId", id);
            part.add("idfrg", r.user.get("idfrg"));
            part.addProperty("receivedAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
            documents.add(part);
            JsonObject reply = new JsonObject();
            reply.addProperty("documentId", id);
            return json(200, reply);
        });

        fund.route("POST", "Refunds/NewRefund", true, r -> {
            JsonObject body = object(r.json());
            JsonObject member = member(refunds, r);
            JsonObject type = find(refunds.getAsJsonArray("types"), "refundTypeId", number(text(body, "idRefundType")));
            if (type == null) return message(400, "Tipo de reembolso inválido");
            JsonObject beneficiary = find(member.getAsJsonArray("beneficiaries"), "beneficiaryKey", number(text(body, "benefeciaryKey")));
            if (beneficiary == null) return message(400, "Beneficiário não encontrado");
            String document = text(body, "cpfCnpjProvider");
            if (!document.matches("\\d{11}|\\d{14}")) return message(400, "CPF/CNPJ do prestador inválido");
            if (!isDate(text(body, "attendanceDate"))) return message(400, "Data de atendimento inválida");
            if (number(text(body, "sessionCount")) < 1) return message(400, "Quantidade de sessões inválida");
            int value = number(text(body, "displayedValue"));
            if (value < 1) return message(400, "Valor total inválido");
            JsonArray images = body.has("imagesIdentifiers") && body.get("imagesIdentifiers").isJsonArray()
                    ? body.getAsJsonArray("imagesIdentifiers") : new JsonArray();
            int needed = type.get("medicalRequestRequired").getAsBoolean() ? 2 : 1;
            if (images.size() < needed) return message(400, "Anexe o recibo" + (needed > 1 ? " e o pedido médico" : ""));
            if (!ownDocuments(refunds, r, images)) return message(400, "Documento anexado não encontrado");

            JsonObject protocol = newProtocol(member, "RB", text(beneficiary, "name"), text(body, "attendanceDate"),
                    (document.length() == 11 ? "CPF " : "CNPJ ") + document, value);
            return json(200, refundResponse(member, protocol));
        });

        fund.route("POST", "Refunds/NewMedicamentsRefund", true, r -> {
            JsonObject body = object(r.json());
            JsonObject member = member(refunds, r);
            JsonObject coupon = object(body.get("taxCoupon"));
            if (!text(coupon, "idFrg").equals(r.user.get("idfrg").getAsString())) return message(400, "Participante inválido");
            if (!isDate(text(coupon, "couponDate"))) return message(400, "Data da compra inválida");
            int value = number(text(coupon, "couponValue"));
            if (value < 1) return message(400, "Valor da compra inválido");
            JsonArray couponImage = new JsonArray();
            couponImage.add(number(text(coupon, "taxCouponImageId")));
            if (!ownDocuments(refunds, r, couponImage)) return message(400, "Cupom fiscal não encontrado");
            JsonArray medicaments = coupon.has("medicaments") && coupon.get("medicaments").isJsonArray()
                    ? coupon.getAsJsonArray("medicaments") : new JsonArray();
            if (medicaments.size() == 0) return message(400, "Nenhum medicamento informado");
            boolean receiptRequired = false;
            String name = null;
            for (JsonElement e : medicaments) {
                JsonObject m = e.getAsJsonObject();
                JsonObject authorization = find(member.getAsJsonArray("authorizations"), "authorizationKey", number(text(m, "arm")));
                if (authorization == null || find(authorization.getAsJsonArray("medicaments"), "eventKey", number(text(m, "event"))) == null) {
                    return message(400, "Medicamento não autorizado: " + text(m, "name"));
                }
                if (number(text(m, "quantity")) < 1 || number(text(m, "unitValue")) < 1) {
                    return message(400, "Informe quantidade e valor de " + text(m, "name"));
                }
                receiptRequired |= m.has("receiptRequired") && m.get("receiptRequired").getAsBoolean();
                if (name == null) name = text(authorization, "beneficiaryName");
            }
            JsonArray receipts = body.has("receiptImageIdentifiers") && body.get("receiptImageIdentifiers").isJsonArray()
                    ? body.getAsJsonArray("receiptImageIdentifiers") : new JsonArray();
            if (receiptRequired && receipts.size() == 0) return message(400, "Anexe a receita dos medicamentos");
            if (!ownDocuments(refunds, r, receipts)) return message(400, "Receita anexada não encontrada");

            JsonObject protocol = newProtocol(member, "RM", name, text(coupon, "couponDate"), "Farmácia (cupom fiscal)", value);
            protocol.add("medicaments", medicaments);
            return json(200, refundResponse(member, protocol));
        });

        fund.route("GET", "Users/ARM", true, r -> {
            JsonArray arms = new JsonArray();
            for (JsonElement e : member(refunds, r).getAsJsonArray("authorizations")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject arm = new JsonObject();
                arm.addProperty("authorizationKey", a.get("authorizationKey").getAsString());
                arm.add("authorization", a.get("arm"));
                arm.add("authorizationDate", a.get("issueDate"));
                arm.add("validateDate", a.get("validateDate"));
                arm.add("beneficiaryKey", a.get("beneficiaryKey"));
                arm.add("idFrg", a.get("idFrg"));
                arm.add("name", a.get("beneficiaryName"));
                JsonArray details = new JsonArray();
                for (JsonElement m : a.getAsJsonArray("medicaments")) {
                    JsonObject detail = new JsonObject();
                    detail.add("description", m.getAsJsonObject().get("description"));
                    detail.add("eventValidateDate", m.getAsJsonObject().get("eventValidateDate"));
                    details.add(detail);
                }
                arm.add("medicamentsDetails", details);
                arms.add(arm);
            }
            return json(200, arms);
        });

        fund.route("GET", "Users/AuthorizedMedicaments", true, r -> {
            JsonArray beneficiaries = new JsonArray();
            for (JsonElement e : member(refunds, r).getAsJsonArray("authorizations")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject b = new JsonObject();
                b.add("medicamentsAllowed", a.get("medicaments"));
                for (String key : new String[]{"idFrg", "arm", "authorizationKey", "beneficiaryKey", "beneficiaryName", "issueDate"}) {
                    b.add(key, a.get(key));
                }
                b.addProperty("isReady", false);
                beneficiaries.add(b);
            }
            if (beneficiaries.size() == 0) return message(404, "Nenhum medicamento autorizado");
            return json(200, beneficiaries);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The token user's refund records, created empty when the member has none yet. */
    private static JsonObject member(JsonObject refunds, FundApiServer.Request r) {
        String idfrg = r.user.get("idfrg").getAsString();
        if (!refunds.has(idfrg)) {
            JsonObject empty = new JsonObject();
            for (String key : new String[]{"protocols", "beneficiaries", "authorizations"}) empty.add(key, new JsonArray());
            refunds.add(idfrg, empty);
        }
        return refunds.getAsJsonObject(idfrg);
    }

    /** Adds a protocol "In analysis" received today, with one detail line, to the member's list. */
    private static JsonObject newProtocol(JsonObject member, String prefix, String name, String attendanceDate,
                                          String provider, int value) {
        JsonArray protocols = member.getAsJsonArray("protocols");
        Date now = new Date();
        String number = prefix + new SimpleDateFormat("yyyyMM", Locale.US).format(now)
                + String.format(Locale.US, "%04d", protocols.size() + 1);
        JsonObject detail = new JsonObject();
        detail.addProperty("name", name);
        detail.addProperty("protocol", number);
        detail.add("originalProtocol", JsonNull.INSTANCE);
        detail.addProperty("status", "Em análise");
        detail.addProperty("receivingDate", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now));
        detail.addProperty("paymentDate", "");
        detail.addProperty("attendanceDate", attendanceDate);
        detail.addProperty("provider", provider);
        detail.addProperty("displayedValue", value);
        detail.addProperty("refundedValue", 0);
        detail.addProperty("returnReason", "");
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject protocol = new JsonObject();
        protocol.addProperty("number", number);
        protocol.add("refundDetails", details);
        protocol.addProperty("status", "Em análise");
        protocols.add(protocol);
        return protocol;
    }

    private static JsonObject refundResponse(JsonObject member, JsonObject protocol) {
        JsonObject reply = new JsonObject();
        reply.addProperty("refundIdentifier", member.getAsJsonArray("protocols").size());
        reply.add("paymentIdentifier", protocol.get("number"));
        JsonArray messages = new JsonArray();
        messages.add("Solicitação recebida");
        reply.add("messages", messages);
        return reply;
    }

    /** True when every id is a document this member uploaded. */
    private static boolean ownDocuments(JsonObject refunds, FundApiServer.Request r, JsonArray ids) {
        for (JsonElement id : ids) {
            boolean found = false;
            for (JsonElement d : refunds.getAsJsonArray("documents")) {
                JsonObject doc = d.getAsJsonObject();
                if (doc.get("documentId").getAsString().equals(id.getAsString()) && doc.get("idfrg").equals(r.user.get("idfrg"))) {
                    found = true;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    /**
     * The first part of a multipart/form-data body that carries a file with content: its field name,
     * file name, content type and size, or null.
     */
    private static JsonObject filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.startsWith("multipart/form-data") || !contentType.contains("boundary=")) return null;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!file.find() || content.isEmpty()) continue;
            java.util.regex.Matcher field = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)Content-Type:\\s*(\\S+)").matcher(headers);
            JsonObject part = new JsonObject();
            part.addProperty("field", field.find() ? field.group(1) : "");
            part.addProperty("fileName", file.group(1));
            part.addProperty("contentType", type.find() ? type.group(1) : "application/octet-stream");
            part.addProperty("size", content.length());
            return part;
        }
        return null;
    }

    private static JsonObject find(JsonArray array, String key, int value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && number(o.get(key).getAsString()) == value) return o;
        }
        return null;
    }

    private static JsonObject object(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    /** The whole number in text, or -1. */
    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static boolean isDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
