// Stand-in routes of the fund's API server for the account area: profile, profile photo and
// notifications, answered from the server's state (users[] and the "account" key of fund-data.json).
package br.com.garderia.stub;

import static br.com.garderia.stub.FundApiServer.json;
import static br.com.garderia.stub.FundApiServer.message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

final class AccountRoutes {

    private AccountRoutes() {}

    static void register(FundApiServer fund) {
        JsonObject account = fund.state().getAsJsonObject("account");
        if (!account.has("profiles")) account.add("profiles", new JsonObject());
        if (!account.has("photos")) account.add("photos", new JsonObject());

        // The member's registration data (account.profiles by idfrg), with the thumbnail of the last upload.
        fund.route("GET", "Users/ProfileInfo", true, r -> {
            JsonElement profile = account.getAsJsonObject("profiles").get(r.user.get("idfrg").getAsString());
            if (profile == null || !profile.isJsonObject()) return message(404, "Dados cadastrais não encontrados");
            JsonObject reply = profile.getAsJsonObject().deepCopy();
            reply.add("thumbnail", r.user.get("thumbnail"));
            return json(200, reply);
        });

        // Keeps the multipart "file" part in account.photos under a new id, which becomes the user's thumbnail.
        fund.route("POST", "Users/UploadPhoto", true, r -> {
            Part file = filePart(r);
            if (file == null || file.data.length == 0) return message(400, "Nenhuma imagem enviada");
            if (!file.contentType.startsWith("image/")) return message(400, "O arquivo enviado não é uma imagem");
            String imageHash = UUID.randomUUID().toString().replace("-", "");
            JsonObject photo = new JsonObject();
            photo.add("idfrg", r.user.get("idfrg"));
            photo.addProperty("fileName", file.fileName);
            photo.addProperty("contentType", file.contentType);
            photo.addProperty("data", Base64.getEncoder().encodeToString(file.data));
            photo.addProperty("receivedAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
            account.getAsJsonObject("photos").add(imageHash, photo);
            r.user.addProperty("thumbnail", "http://" + r.headers.getFirst("Host") + "/Users/Photo/" + imageHash);
            JsonObject reply = new JsonObject();
            reply.addProperty("imageHash", imageHash);
            return json(200, reply);
        });

        // The stored photo itself, as the thumbnail URL names it (image loaders send no token).
        fund.route("GET", "Users/Photo/{imageHash}", false, r -> {
            JsonElement photo = account.getAsJsonObject("photos").get(r.pathParam("imageHash"));
            if (photo == null || !photo.isJsonObject()) return message(404, "Imagem não encontrada");
            return new FundApiServer.Reply(200, Base64.getDecoder().decode(photo.getAsJsonObject().get("data").getAsString()));
        });

        // Marks one of the token user's notifications (users[].notifications) as read.
        fund.route("POST", "Notifications/Read/{idNotification}", true, r -> {
            JsonElement notifications = r.user.get("notifications");
            if (notifications != null && notifications.isJsonArray()) {
                for (JsonElement n : notifications.getAsJsonArray()) {
                    JsonObject notification = n.getAsJsonObject();
                    if (notification.get("umbracoNotificationId").getAsString().equals(r.pathParam("idNotification"))) {
                        notification.addProperty("isRead", true);
                        return new FundApiServer.Reply(200, new byte[0]);
                    }
                }
            }
            return message(404, "Notificação não encontrada");
        });
    }

    private static final class Part {
        String fileName = "";
        String contentType = "";
        byte[] data;
    }

    /** The multipart/form-data part named "file", or null. */
    private static Part filePart(FundApiServer.Request r) {
        String type = r.headers.getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/") || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the file's bytes survive the round trip.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String section : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = section.substring(0, headerEnd);
            if (!headers.matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) continue;
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-type:")) part.contentType = line.substring("content-type:".length()).trim();
                int name = lower.indexOf("filename=\"");
                if (name >= 0) part.fileName = line.substring(name + 10, line.indexOf('"', name + 10));
            }
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            part.data = content.getBytes(StandardCharsets.ISO_8859_1);
            return part;
        }
        return null;
    }
}
