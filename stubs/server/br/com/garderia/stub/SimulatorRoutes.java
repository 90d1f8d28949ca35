// Stand-in for the fund's benefit simulator endpoints (SimuladorCD/*): each answer is computed from
// the request, the member's stored "simulatorData" (balances, salary, tax regime, birth date) and the plan
// parameters kept under the "simulator" key of fund-data.json (UR, quota value, tax brackets, actuarial factors).
package br.com.garderia.stub;

import static br.com.garderia.stub.FundApiServer.json;
import static br.com.garderia.stub.FundApiServer.member;
import static br.com.garderia.stub.FundApiServer.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

/**
 * Plain rules: contribution = salary x percentage; the projection adds to the balances at the quota date
 * (dataCota) one monthly participant contribution (basic + voluntary) and one sponsor contribution (equal to
 * the basic) per month up to the expected date, the sporadic value every 6 or 12 months and the one-off
 * portability deposit; retiring now (tipoBeneficio 1) projects nothing. Lump sum = balance x percentage; the
 * monthly income is the rest over the term (years x 12), x the chosen percentage, or over the actuarial factor
 * of the age at the date (lifetime). Tax: progressive brackets (less the dependants' deduction) or regressive
 * rate by years of contribution.
 */
final class SimulatorRoutes {

    private SimulatorRoutes() {}

    static void register(FundApiServer fund) {
        JsonObject plan = fund.state().getAsJsonObject("simulator");
        fund.route("POST", "SimuladorCD/Calcularcontrib", true, r -> contribution(plan, r));
        fund.route("POST", "SimuladorCD/VerificarElegivel", true, r -> eligibility(plan, r));
        fund.route("POST", "SimuladorCD/Calcular", true, r -> calculate(plan, r));
        fund.route("POST", "SimuladorCD/CalcularIR", true, r -> tax(plan, r));
        fund.route("GET", "SimuladorCD/ConsultarUR", true, r -> json(200, plan.get("ur")));
    }

    private static FundApiServer.Reply contribution(JsonObject plan, FundApiServer.Request r) {
        JsonObject body = body(r);
        if (body == null) return message(400, "Requisição inválida");
        double salary = number(body, "salario");
        double basic = number(body, "percentualContribBasica");
        double voluntary = number(body, "percentualContribVoluntaria");
        double max = plan.get("percentualMaximo").getAsDouble();
        if (salary <= 0) return message(400, "Salário inválido");
        if (basic < 0 || basic > max || voluntary < 0 || voluntary > max) return message(400, "Percentual de contribuição inválido");
        JsonObject reply = new JsonObject();
        reply.addProperty("ContribBasica", round(salary * basic / 100));
        reply.addProperty("ContribVoluntaria", round(salary * voluntary / 100));
        reply.addProperty("Valorliquido", round(salary * (basic + voluntary) / 100));
        return json(200, reply);
    }

    /** The projection of the request, with the refusal (if any) in elegivel or mensagemValorContrib. */
    private static FundApiServer.Reply eligibility(JsonObject plan, FundApiServer.Request r) {
        JsonObject body = body(r);
        if (body == null || !body.has("opcaoProjecao")) return message(400, "Requisição inválida");
        if (!ownId(r, body.get("idFrg"))) return message(403, "Acesso negado");
        JsonObject data = r.user.getAsJsonObject("simulatorData");
        JsonObject option = body.getAsJsonObject("opcaoProjecao");
        LocalDate date = date(option, "dataaposentadoriaprevista");
        if (date == null) return message(400, "Data prevista de aposentadoria inválida");
        JsonObject reply = projection(plan, data, option, date, false, new JsonObject());
        int age = Period.between(birth(data), date).getYears();
        int minimumAge = plan.get("idadeMinima").getAsInt();
        double minimumSporadic = plan.get("contribEsporadicaMinima").getAsDouble();
        if (!date.isAfter(LocalDate.now())) {
            reply.addProperty("elegivel", "A data prevista de aposentadoria deve ser posterior à data de hoje.");
        } else if (age < minimumAge) {
            reply.addProperty("elegivel", "Na data prevista você terá " + age + " anos. A idade mínima para a aposentadoria é de " + minimumAge + " anos.");
        }
        if (number(option, "mesesContribEsporadica") > 0 && number(option, "valorContribEsporadica") < minimumSporadic) {
            reply.addProperty("mensagemValorContrib", "O valor mínimo da contribuição esporádica é de R$ " + money(minimumSporadic) + ".");
        }
        return json(200, reply);
    }

    /** SimuladorCD/Calcular, for both the balance estimate (no tipoBeneficio) and the income type request. */
    private static FundApiServer.Reply calculate(JsonObject plan, FundApiServer.Request r) {
        JsonObject body = body(r);
        if (body == null || !body.has("opcaoProjecao") || !body.has("opcaoBeneficio")) return message(400, "Requisição inválida");
        if (!ownId(r, body.get("idFrg"))) return message(403, "Acesso negado");
        JsonObject data = r.user.getAsJsonObject("simulatorData");
        boolean now = body.has("tipoBeneficio") && body.get("tipoBeneficio").getAsInt() == 1;
        LocalDate date = date(body.getAsJsonObject("opcaoProjecao"), "dataaposentadoriaprevista");
        if (date == null) return message(400, "Data prevista de aposentadoria inválida");
        return json(200, projection(plan, data, body.getAsJsonObject("opcaoProjecao"), date, now, body.getAsJsonObject("opcaoBeneficio")));
    }

    private static JsonObject projection(JsonObject plan, JsonObject data, JsonObject option, LocalDate date, boolean now, JsonObject benefit) {
        double quota = plan.get("valorCota").getAsDouble();
        double ur = plan.getAsJsonObject("ur").get("valor").getAsDouble();
        double salary = number(option, "salario");
        double participantMonthly = round(salary * (number(option, "percentualContribBasica") + number(option, "percentualContribVoluntaria")) / 100);
        double sponsorMonthly = round(salary * number(option, "percentualContribBasica") / 100);
        double minimumMonthly = round(salary * plan.get("percentualBasicaMinimo").getAsDouble() / 100);
        int sporadicEvery = (int) number(option, "mesesContribEsporadica");
        double sporadic = sporadicEvery > 0 ? number(option, "valorContribEsporadica") : 0;
        double deposit = now ? 0 : number(option, "aporte");

        JsonArray future = new JsonArray();
        double participantTotal = 0, sponsorTotal = 0, sporadicTotal = 0;
        YearMonth from = YearMonth.from(LocalDate.parse(data.get("dataCota").getAsString().substring(0, 10)));
        int months = now ? 0 : Math.max(0, (int) from.until(YearMonth.from(date), ChronoUnit.MONTHS));
        for (int i = 1; i <= months; i++) {
            double sporadicHere = sporadicEvery > 0 && i % sporadicEvery == 0 ? sporadic : 0;
            JsonObject month = new JsonObject();
            month.addProperty("percentualImpostoDeRenda", 0.0);
            month.add("idfrg", data.getAsJsonObject("participante").get("idFrg"));
            month.addProperty("data", from.plusMonths(i).atDay(1) + "T00:00:00");
            month.addProperty("contribuicaoMinima", minimumMonthly);
            month.addProperty("contribuicaoParticipante", participantMonthly);
            month.addProperty("contribuicaoPatrocinadora", sponsorMonthly);
            month.addProperty("valorCota", quota);
            month.addProperty("Valorinicial", sporadicHere);
            month.addProperty("salarioestimado", salary);
            month.addProperty("valoraporte", i == 1 ? deposit : 0.0);
            future.add(month);
            participantTotal += participantMonthly;
            sponsorTotal += sponsorMonthly;
            sporadicTotal += sporadicHere;
        }
        double projected = round(participantTotal + sponsorTotal + sporadicTotal);
        double total = round(data.getAsJsonObject("saldo").get("saldoTotal").getAsDouble() + projected + deposit);

        // The benefit: lump sum first, then the monthly income on what is left.
        int type = (int) number(benefit, "tipoRenda");
        double lumpSum = number(benefit, "pagamentoVista") == 1 ? round(total * number(benefit, "percentualPagamentoVista") / 100) : 0;
        double rest = total - lumpSum;
        int age = Period.between(birth(data), date).getYears();
        double factor = 0, income = 0;
        String end = "";
        if (type == 0 && number(benefit, "prazoDeterminadoAnos") > 0) {
            int years = (int) number(benefit, "prazoDeterminadoAnos");
            income = round(rest / (years * 12));
            end = date.plusYears(years) + "T00:00:00";
        } else if (type == 1) {
            for (JsonElement row : plan.getAsJsonArray("fatoresAtuariais")) {
                if (row.getAsJsonObject().get("idade").getAsInt() <= age) factor = row.getAsJsonObject().get("fator").getAsDouble();
            }
            income = factor > 0 ? round(rest / factor) : 0;
        } else if (type == 2) {
            income = round(rest * number(benefit, "percentualSaldo") / 100);
        }
        Tax incomeTax = Tax.of(plan, data, income);
        Tax lumpSumTax = Tax.of(plan, data, lumpSum);

        JsonObject reply = new JsonObject();
        reply.addProperty("parcelaVista", lumpSum);
        reply.addProperty("parcelaVistaQuota", round(lumpSum / quota));
        reply.addProperty("rendaMensal", income);
        reply.addProperty("rendaMensalQuota", round(income / quota));
        reply.addProperty("fatorAtuarial", factor);
        reply.addProperty("irParcelaVista", lumpSumTax.value);
        reply.addProperty("irRendaMensal", incomeTax.value);
        reply.add("mensagem", income <= ur
                ? new JsonPrimitive("Renda mensal abaixo de 1 UR (R$ " + money(ur) + ")")
                : JsonNull.INSTANCE);
        reply.addProperty("calculoValido", true);
        reply.addProperty("TotalProjetado", projected);
        reply.addProperty("SaldoTotal", total);
        reply.add("contribuicoesFuturas", future);
        reply.addProperty("projecaoPatrocinadora", round(sponsorTotal));
        reply.addProperty("projecaoParticipante", round(participantTotal + sporadicTotal));
        reply.addProperty("datavalida", true);
        reply.addProperty("Rentabilidade", data.get("percentualRentabilidade").getAsDouble());
        reply.addProperty("AporteTotal", deposit);
        reply.addProperty("TotalEsporadica", round(sporadicTotal));
        reply.addProperty("UR", ur);
        reply.addProperty("saldototalInvalidez", total);
        reply.addProperty("saldoProjetado", round(rest));
        reply.add("aliquotas", incomeTax.rates());
        reply.add("elegivel", JsonNull.INSTANCE);
        reply.add("mensagemValorContrib", JsonNull.INSTANCE);
        reply.add("percentualCrescSalarialNovoPart", data.get("percentualCrescSalarial"));
        reply.addProperty("idadedataprevista", age);
        reply.addProperty("percentualRentabilidade", data.get("percentualRentabilidade").getAsDouble());
        reply.addProperty("mediacontribuicao", months == 0 ? 0 : round((participantTotal + sponsorTotal) / months));
        reply.addProperty("fatorSaldoProje", factor);
        reply.addProperty("mesesSaldoProje", months);
        reply.addProperty("datafimbeneficio", end);
        return reply;
    }

    private static FundApiServer.Reply tax(JsonObject plan, FundApiServer.Request r) {
        JsonObject body = body(r);
        if (body == null) return message(400, "Requisição inválida");
        if (!ownId(r, body.get("idfrg"))) return message(403, "Acesso negado");
        JsonObject data = r.user.getAsJsonObject("simulatorData");
        String regime = body.has("regimeTributacao") ? body.get("regimeTributacao").getAsString() : "";
        if (!regime.equals(member(data, "participante", "regimeTributacao").getAsString())) {
            return message(400, "Regime de tributação inválido");
        }
        double income = number(body, "rendaMensal");
        double lumpSum = number(body, "parcelaVista");
        if (income < 0 || lumpSum < 0) return message(400, "Valor inválido");
        Tax incomeTax = Tax.of(plan, data, income);
        Tax lumpSumTax = Tax.of(plan, data, lumpSum);
        JsonObject reply = new JsonObject();
        reply.add("aliquotas", incomeTax.rates());
        reply.add("aliquotasParcelaVista", lumpSumTax.rates());
        reply.add("contribuicaoMensal", new JsonArray());
        reply.add("contribuicoesParcelaVista", new JsonArray());
        reply.addProperty("impostoParcelaVista", lumpSumTax.value);
        reply.addProperty("impostoRendaMensal", incomeTax.value);
        reply.add("valorcota", plan.get("valorCota"));
        reply.add("previsaoIr", new JsonArray());
        return json(200, reply);
    }

    /** The tax on one amount under the member's regime, with the bracket applied. */
    private static final class Tax {
        double value;
        double percent;
        double deduction;
        JsonElement term = JsonNull.INSTANCE;

        static Tax of(JsonObject plan, JsonObject data, double amount) {
            Tax tax = new Tax();
            JsonObject participant = data.getAsJsonObject("participante");
            if ("R".equals(participant.get("regimeTributacao").getAsString())) {
                double years = participant.get("contribuicoes").getAsDouble() / 12;
                for (JsonElement row : plan.getAsJsonArray("irRegressivo")) {
                    JsonElement upTo = row.getAsJsonObject().get("anos");
                    tax.percent = row.getAsJsonObject().get("percentual").getAsDouble();
                    tax.term = upTo;
                    if (upTo.isJsonNull() || years <= upTo.getAsDouble()) break;
                }
                tax.value = round(amount * tax.percent / 100);
            } else {
                tax.deduction = round(data.get("quantidadedepen").getAsInt() * plan.get("deducaoDependente").getAsDouble());
                double base = Math.max(0, amount - tax.deduction);
                double bracketDeduction = 0;
                for (JsonElement row : plan.getAsJsonArray("irProgressivo")) {
                    JsonElement upTo = row.getAsJsonObject().get("ate");
                    tax.percent = row.getAsJsonObject().get("percentual").getAsDouble();
                    bracketDeduction = row.getAsJsonObject().get("deducao").getAsDouble();
                    if (upTo.isJsonNull() || base <= upTo.getAsDouble()) break;
                }
                tax.value = round(Math.max(0, base * tax.percent / 100 - bracketDeduction));
            }
            return tax;
        }

        JsonArray rates() {
            JsonObject rate = new JsonObject();
            rate.addProperty("percentual", percent);
            rate.addProperty("valor", value);
            rate.addProperty("deducaoDependentes", deduction);
            rate.add("prazo", term);
            JsonArray rates = new JsonArray();
            rates.add(rate);
            return rates;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject body(FundApiServer.Request r) {
        JsonElement body = r.json();
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
    }

    private static boolean ownId(FundApiServer.Request r, JsonElement id) {
        return id != null && id.isJsonPrimitive() && id.getAsString().equals(r.user.get("idfrg").getAsString());
    }

    private static double number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? 0 : value.getAsDouble();
    }

    /** The date at the start of a "yyyy-MM-dd..." field, or null when it is missing or not a date. */
    private static LocalDate date(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || !value.isJsonPrimitive() || value.getAsString().length() < 10) return null;
        try {
            return LocalDate.parse(value.getAsString().substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate birth(JsonObject data) {
        return LocalDate.parse(member(data, "funcionario", "dataNascimento").getAsString().substring(0, 10));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(new Locale("pt", "BR"), "%,.2f", value);
    }
}
