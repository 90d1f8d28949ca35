// Stand-in routes of the home, health, customer-service and pension jobs: answers from state.home,
// keyed by the member's idfrg, and from the fund's quota history in state.home.quotas.
package br.com.garderia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class HomeRoutes {

    private HomeRoutes() {}

    static void register(FundApiServer fund) {
        fund.route("GET", "Users/MembershipCards", true, r -> list(fund, r, "membershipCards", "Nenhuma carteirinha encontrada"));
        fund.route("GET", "Users/Debits", true, r -> list(fund, r, "debits", "Nenhum débito encontrado"));
        fund.route("GET", "Users/Billets", true, r -> list(fund, r, "billets", null));
        fund.route("GET", "Users/MedicamentsBalance/{year}", true,
                r -> ofYear(fund, r, "medicamentsBalance", "Saldo de medicamentos não encontrado para o ano"));
        fund.route("GET", "Users/DentalBalance/{year}", true,
                r -> ofYear(fund, r, "dentalBalance", "Saldo odontológico não encontrado para o ano"));
        fund.route("GET", "Users/MobileCoparticipation/{month}/{year}", true, r -> coparticipation(fund, r));
        fund.route("GET", "Users/PlanInfo/{profile}", true, r -> {
            if (!r.pathParam("profile").equals(r.user.get("profiles").getAsString())) {
                return FundApiServer.message(404, "Plano não encontrado para o perfil " + r.pathParam("profile"));
            }
            return list(fund, r, "planInfo", "Plano não encontrado");
        });
        fund.route("GET", "SimuladorCD/ConsultarHistoricoRentabilidade", true, r -> profitability(fund, r));
        fund.route("GET", "SimuladorCD/ConsultarHistoricoCotas", true, r -> quotaHistory(fund));
    }

    /** The member's record in state.home, or null. */
    private static JsonObject member(FundApiServer fund, FundApiServer.Request r) {
        JsonElement record = FundApiServer.member(fund.state(), "home", r.user.get("idfrg").getAsString());
        return record.isJsonObject() ? record.getAsJsonObject() : null;
    }

    /** The member's stored list under key; when it is empty, 404 with notFound, or an empty list if notFound is null. */
    private static FundApiServer.Reply list(FundApiServer fund, FundApiServer.Request r, String key, String notFound) {
        JsonObject member = member(fund, r);
        JsonElement list = member == null ? null : member.get(key);
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return notFound == null ? FundApiServer.json(200, new JsonArray()) : FundApiServer.message(404, notFound);
        }
        return FundApiServer.json(200, list);
    }

    /** The member's record of the requested year in the list under key, without its "year" field. */
    private static FundApiServer.Reply ofYear(FundApiServer fund, FundApiServer.Request r, String key, String notFound) {
        int year = number(r.pathParam("year"));
        if (year < 1900) return FundApiServer.message(400, "Ano inválido");
        JsonObject member = member(fund, r);
        if (member != null && member.has(key)) {
            for (JsonElement e : member.getAsJsonArray(key)) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("year").getAsInt() == year) {
                    JsonObject reply = record.deepCopy();
                    reply.remove("year");
                    return FundApiServer.json(200, reply);
                }
            }
        }
        return FundApiServer.message(404, notFound + " " + year);
    }

    /** Co-payments of the month: the stored items of that month and year, and their sum. */
    private static FundApiServer.Reply coparticipation(FundApiServer fund, FundApiServer.Request r) {
        int month = number(r.pathParam("month"));
        int year = number(r.pathParam("year"));
        if (month < 1 || month > 12 || year < 1900) return FundApiServer.message(400, "Competência inválida");
        JsonArray details = new JsonArray();
        long total = 0;
        JsonObject member = member(fund, r);
        if (member != null && member.has("coparticipations")) {
            for (JsonElement e : member.getAsJsonArray("coparticipations")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("month").getAsInt() != month || item.get("year").getAsInt() != year) continue;
                JsonObject detail = new JsonObject();
                detail.add("name", item.get("name"));
                detail.addProperty("competence", String.format(Locale.US, "%02d/%d", month, year));
                detail.add("value", item.get("value"));
                details.add(detail);
                total += item.get("value").getAsLong();
            }
        }
        if (details.size() == 0) return FundApiServer.message(404, "Nenhuma coparticipação na competência");
        JsonObject reply = new JsonObject();
        reply.add("details", details);
        reply.addProperty("totalCoparticipation", total);
        return FundApiServer.json(200, reply);
    }

    /** The fund's monthly quotas (year, month, value), oldest first. */
    private static List<JsonObject> quotas(FundApiServer fund) {
        List<JsonObject> quotas = new ArrayList<>();
        JsonElement stored = FundApiServer.member(fund.state(), "home", "quotas");
        if (stored.isJsonArray()) {
            for (JsonElement e : stored.getAsJsonArray()) quotas.add(e.getAsJsonObject());
        }
        quotas.sort((a, b) -> key(a) - key(b));
        return quotas;
    }

    /** The quota history, oldest first, each with its signed variation over the month before. */
    private static FundApiServer.Reply quotaHistory(FundApiServer fund) {
        List<JsonObject> quotas = quotas(fund);
        JsonArray reply = new JsonArray();
        for (int i = 0; i < quotas.size(); i++) {
            JsonObject q = quotas.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("cod_um", key(q));
            row.addProperty("dat_cmesum", String.format(Locale.US, "%02d/%d",
                    q.get("month").getAsInt(), q.get("year").getAsInt()));
            row.addProperty("vlr_cmesum", value(q));
            row.addProperty("variacao", i == 0 ? "0,00%"
                    : String.format(new Locale("pt", "BR"), "%+.2f%%", percent(value(quotas.get(i - 1)), value(q))));
            reply.add(row);
        }
        return FundApiServer.json(200, reply);
    }

    /** Profitability summary and accumulated series (year, 6, 12, 24 months and full), computed from the quotas. */
    private static FundApiServer.Reply profitability(FundApiServer fund, FundApiServer.Request r) {
        List<JsonObject> quotas = quotas(fund);
        if (quotas.size() < 2) return FundApiServer.message(404, "Histórico de rentabilidade não disponível");
        JsonObject last = quotas.get(quotas.size() - 1);
        int lastYear = last.get("year").getAsInt();
        int yearStart = 0;
        while (yearStart < quotas.size() && quotas.get(yearStart).get("year").getAsInt() < lastYear) yearStart++;
        // the base of the year is the last quota of the year before (or the first quota)
        int yearBase = Math.max(yearStart - 1, 0);
        JsonObject member = member(fund, r);
        int adhesion = 0;
        if (member != null && member.has("adhesion")) {
            String[] parts = member.get("adhesion").getAsString().split("-");
            adhesion = Integer.parseInt(parts[0]) * 12 + Integer.parseInt(parts[1]) - 1;
        }
        int adhesionBase = 0;
        while (adhesionBase < quotas.size() - 1 && key(quotas.get(adhesionBase)) < adhesion) adhesionBase++;

        JsonObject summary = new JsonObject();
        summary.addProperty("ano_cota", lastYear);
        summary.addProperty("mes_cota", last.get("month").getAsInt());
        summary.addProperty("vlr_ultima_cota", value(last));
        summary.addProperty("rentab_ultimo_mes", percent(value(quotas.get(quotas.size() - 2)), value(last)));
        summary.addProperty("rentab_acum_ano", percent(value(quotas.get(yearBase)), value(last)));
        summary.addProperty("rentab_acum_adesao", percent(value(quotas.get(adhesionBase)), value(last)));
        summary.addProperty("rentab_acum_criacao", percent(value(quotas.get(0)), value(last)));

        JsonObject reply = new JsonObject();
        reply.add("accumulatedProfitabilityByYear", summary);
        reply.add("ano", series(quotas, yearBase, yearStart));
        reply.add("full", series(quotas, 0, 0));
        reply.add("6", series(quotas, Math.max(quotas.size() - 7, 0), Math.max(quotas.size() - 6, 0)));
        reply.add("12", series(quotas, Math.max(quotas.size() - 13, 0), Math.max(quotas.size() - 12, 0)));
        reply.add("24", series(quotas, Math.max(quotas.size() - 25, 0), Math.max(quotas.size() - 24, 0)));
        return FundApiServer.json(200, reply);
    }

    /** Months from index from on, each with the profitability accumulated since the quota at base. */
    private static JsonArray series(List<JsonObject> quotas, int base, int from) {
        JsonArray months = new JsonArray();
        for (int i = from; i < quotas.size(); i++) {
            JsonObject q = quotas.get(i);
            JsonObject month = new JsonObject();
            month.add("ano_cota", q.get("year"));
            month.add("mes_cota", q.get("month"));
            month.addProperty("vlr_cota", value(q));
            month.addProperty("rentab_acum", percent(value(quotas.get(base)), value(q)));
            months.add(month);
        }
        return months;
    }

    private static int key(JsonObject quota) {
        return quota.get("year").getAsInt() * 12 + quota.get("month").getAsInt() - 1;
    }

    private static double value(JsonObject quota) {
        return quota.get("value").getAsDouble();
    }

    /** The variation from before to after, in percent, rounded to two decimals. */
    private static double percent(double before, double after) {
        return Math.round((after / before - 1) * 10000) / 100.0;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
