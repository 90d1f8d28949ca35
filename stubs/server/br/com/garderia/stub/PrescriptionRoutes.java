// Stand-in for the fund's API server (not available here): the prescription ("Histórico de receitas") endpoints,
// answering from state.prescriptions, keyed by the member's idfrg: {"receipts": [...], "images": {hash: base64}}.
package br.com.garderia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

final class PrescriptionRoutes {

    private static final String[] MONTHS = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho",
            "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};

    private PrescriptionRoutes() {}

    static void register(FundApiServer fund) {
        JsonObject state = fund.state();
        fund.route("GET", "AccreditedNetworks/Speciaties", true,
                r -> FundApiServer.json(200, FundApiServer.member(state, "system", "sync", "specialties")));
        fund.route("GET", "Receipts/List", true, r -> list(state, r));
        fund.route("POST", "Receipts/UploadReceiptImage", true, r -> upload(state, r));
        fund.route("POST", "Receipts/New", true, r -> create(state, r));
        fund.route("DELETE", "Receipts/Delete/{receiptId}", true, r -> delete(state, r));
        // The stored image behind a receipt's imageUrl; loaded by Picasso, which sends no token.
        fund.route("GET", "Receipts/Image/{hash}", false, r -> image(state, r));
    }

    /** The member's record, created empty on first use. */
    private static JsonObject record(JsonObject state, FundApiServer.Request r) {
        JsonObject all = state.getAsJsonObject("prescriptions");
        String idfrg = r.user.get("idfrg").getAsString();
        if (!all.has(idfrg)) {
            JsonObject record = new JsonObject();
            record.add("receipts", new JsonArray());
            record.add("images", new JsonObject());
            all.add(idfrg, record);
        }
        return all.getAsJsonObject(idfrg);
    }

    /** Receipts grouped by specialty (by name), then by month (newest first). */
    private static FundApiServer.Reply list(JsonObject state, FundApiServer.Request r) {
        String host = r.headers.getFirst("Host");
        Map<String, Map<String, JsonArray>> bySpecialty = new TreeMap<>();
        for (JsonElement element : record(state, r).getAsJsonArray("receipts")) {
            JsonObject stored = element.getAsJsonObject();
            String specialty = specialtyName(state, stored.get("specialtyId").getAsInt());
            String date = stored.get("date").getAsString(); // yyyy-MM-dd
            Map<String, JsonArray> months = bySpecialty.computeIfAbsent(specialty,
                    k -> new TreeMap<>(Collections.reverseOrder()));
            JsonObject receipt = new JsonObject();
            receipt.add("id", stored.get("id"));
            receipt.add("clinicDescription", stored.get("clinicalDescription"));
            receipt.add("subject", stored.get("subject"));
            receipt.add("annotations", stored.get("annotations"));
            receipt.addProperty("imageUrl", "http://" + host + "/Receipts/Image/" + stored.get("imageHash").getAsString());
            months.computeIfAbsent(date.substring(0, 7), k -> new JsonArray()).add(receipt);
        }
        JsonArray specialties = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> entry : bySpecialty.entrySet()) {
            JsonArray months = new JsonArray();
            int amount = 0;
            for (Map.Entry<String, JsonArray> month : entry.getValue().entrySet()) {
                JsonObject monthList = new JsonObject();
                String yearMonth = month.getKey();
                monthList.addProperty("date", MONTHS[Integer.parseInt(yearMonth.substring(5, 7)) - 1] + "/" + yearMonth.substring(0, 4));
                monthList.add("receipts", month.getValue());
                months.add(monthList);
                amount += month.getValue().size();
            }
            JsonObject specialty = new JsonObject();
            specialty.addProperty("name", entry.getKey());
            specialty.addProperty("amount", amount);
            specialty.add("months", months);
            specialties.add(specialty);
        }
        JsonObject reply = new JsonObject();
        reply.add("specialties", specialties);
        return FundApiServer.json(200, reply);
    }

    /** Keeps the multipart part "file" under the SHA-256 of its bytes and answers that hash. */
    private static FundApiServer.Reply upload(JsonObject state, FundApiServer.Request r) {
        byte[] file = filePart(r);
        if (file == null) return FundApiServer.message(400, "Nenhuma imagem enviada");
        if (file.length == 0) return FundApiServer.message(400, "A imagem enviada está vazia");
        String hash = sha256(file);
        record(state, r).getAsJsonObject("images").addProperty(hash, Base64.getEncoder().encodeToString(file));
        JsonObject reply = new JsonObject();
        reply.addProperty("imageHash", hash);
        return FundApiServer.json(200, reply);
    }

    private static FundApiServer.Reply create(JsonObject state, FundApiServer.Request r) {
        JsonElement body = r.json();
        if (body == null || !body.isJsonObject()) return FundApiServer.message(400, "Requisição inválida");
        JsonObject request = body.getAsJsonObject();
        JsonObject record = record(state, r);
        JsonElement specialtyId = request.get("specialtyId");
        if (specialtyId == null || !specialtyId.isJsonPrimitive() || specialtyName(state, specialtyId.getAsInt()) == null) {
            return FundApiServer.message(400, "Especialidade inválida");
        }
        for (String field : new String[]{"clinicalDescription", "subject", "annotations"}) {
            if (text(request, field).isEmpty()) return FundApiServer.message(400, "Preencha todos os campos");
        }
        String hash = text(request, "imageHash");
        if (!record.getAsJsonObject("images").has(hash)) return FundApiServer.message(400, "Imagem da receita não encontrada");

        int id = 0;
        for (Map.Entry<String, JsonElement> member : state.getAsJsonObject("prescriptions").entrySet()) {
            for (JsonElement receipt : member.getValue().getAsJsonObject().getAsJsonArray("receipts")) {
                id = Math.max(id, receipt.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject receipt = new JsonObject();
        receipt.addProperty("id", id + 1);
        receipt.add("specialtyId", specialtyId);
        receipt.addProperty("clinicalDescription", text(request, "clinicalDescription"));
        receipt.addProperty("subject", text(request, "subject"));
        receipt.addProperty("annotations", text(request, "annotations"));
        receipt.addProperty("imageHash", hash);
        receipt.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        record.getAsJsonArray("receipts").add(receipt);

        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Receita cadastrada com sucesso");
        return FundApiServer.json(200, reply);
    }

    private static FundApiServer.Reply delete(JsonObject state, FundApiServer.Request r) {
        JsonArray receipts = record(state, r).getAsJsonArray("receipts");
        for (int i = 0; i < receipts.size(); i++) {
            if (receipts.get(i).getAsJsonObject().get("id").getAsString().equals(r.pathParam("receiptId"))) {
                receipts.remove(i);
                return FundApiServer.json(200, new JsonObject());
            }
        }
        return FundApiServer.message(404, "Receita não encontrada");
    }

    private static FundApiServer.Reply image(JsonObject state, FundApiServer.Request r) {
        for (Map.Entry<String, JsonElement> member : state.getAsJsonObject("prescriptions").entrySet()) {
            JsonElement data = member.getValue().getAsJsonObject().getAsJsonObject("images").get(r.pathParam("hash"));
            if (data != null) return new FundApiServer.Reply(200, Base64.getDecoder().decode(data.getAsString()));
        }
        return FundApiServer.message(404, "Imagem não encontrada");
    }

    private static String specialtyName(JsonObject state, int specialtyId) {
        for (JsonElement specialty : FundApiServer.member(state, "system", "sync", "specialties").getAsJsonArray()) {
            if (specialty.getAsJsonObject().get("specialtyId").getAsInt() == specialtyId) {
                return specialty.getAsJsonObject().get("description").getAsString();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString().trim();
    }

    /** The bytes of the multipart/form-data part named "file", or null when there is none. */
    private static byte[] filePart(FundApiServer.Request r) {
        String type = r.headers.getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        // ISO-8859-1 maps every byte to one char, so the file's bytes survive the round trip.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        List<String> parts = new ArrayList<>(Arrays.asList(body.split(Pattern.quote(boundary))));
        for (String part : parts) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) continue;
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
