// Stand-in routes of the fund's API for reregistration and proof of life: people, sections, critiques,
// lookup lists, document uploads and photo judging, answered from state.reregistration of fund-data.json.
package br.com.garderia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static br.com.garderia.stub.FundApiServer.json;
import static br.com.garderia.stub.FundApiServer.message;

/**
 * state.reregistration holds "auxiliar" (the Auxiliarcadastro lists), "regrasCriticas" (per TipoCritica and
 * Passo, the fields a save must not leave empty, with their messages), "regrasFoto" (how photos are judged),
 * "uploads" (what SalvarDocumentosApp received), "proximoProtocolo" (the next protocol number) and one record per member idfrg: the status fields of
 * GetPessoasIdfrg, "pessoas" and "dados" (per person idfrg, the sections App/Consultar... answers and
 * App/Salvar... replaces).
 */
final class ReregistrationRoutes {

    private ReregistrationRoutes() {
    }

    /** Section keys of "dados", with the Person status field they mark done; index = TipoCritica. */
    private static final String[] SECTIONS = {"dadosPessoais", "contatos", "dadosBancarios", "ppe", "fatca", "documentos", "documentos", "outros"};
    private static final String[] STATUS = {"StatusDadosPessoais", "StatusContatos", "StatusDadosBancarios", "StatusPPE", "StatusFATCA", "StatusDocumentos", "StatusDocumentos", "StatusOutros"};

    static void register(FundApiServer fund) {
        JsonObject area = fund.state().getAsJsonObject("reregistration");

        fund.route("GET", "Recadastramento/GetPessoasIdfrg", true, r -> {
            JsonObject member = member(area, r);
            if (member == null) return message(404, "Recadastramento não encontrado");
            JsonObject reply = new JsonObject();
            for (Map.Entry<String, JsonElement> e : member.entrySet()) {
                if (!e.getKey().equals("dados")) reply.add(e.getKey(), e.getValue());
            }
            return json(200, reply);
        });
        fund.route("GET", "App/ConsultarProcuracao", true, section(area, "idfrgdep", "procuracao", "Procuração não encontrada"));
        fund.route("POST", "App/FinalizarRecadastramento", true, r -> {
            JsonObject member = member(area, r);
            if (member == null) return message(404, "Recadastramento não encontrado");
            StringBuilder pending = new StringBuilder();
            for (JsonElement p : member.getAsJsonArray("pessoas")) {
                if (p.getAsJsonObject().get("Status").getAsInt() != 2) {
                    pending.append(pending.length() == 0 ? "" : ", ").append(p.getAsJsonObject().get("Nome").getAsString());
                }
            }
            if (pending.length() > 0) return finishReply("500", "Cadastro pendente", "Conclua o cadastro de: " + pending + ".");
            int next = area.get("proximoProtocolo").getAsInt();
            area.addProperty("proximoProtocolo", next + 1);
            String protocol = new java.text.SimpleDateFormat("yyyy").format(new java.util.Date()) + "-" + String.format("%06d", next);
            member.addProperty("codigoMensagem", 2);
            member.addProperty("protocolo", protocol);
            return finishReply("200", "Recadastramento finalizado", "Recadastramento finalizado. Protocolo " + protocol + ".");
        });
        fund.route("PUT", "App/ConcluirCadastro", true, r -> {
            JsonObject body = body(r);
            JsonObject person = body == null ? null : personById(member(area, r), string(body, "Id"));
            if (person == null) return message(404, "Pessoa não encontrada");
            StringBuilder pending = new StringBuilder();
            String[][] flags = {{"DadosPessoais", "StatusDadosPessoais", "Dados pessoais"}, {"DadosBancarios", "StatusDadosBancarios", "Dados bancários"},
                    {"Contatos", "StatusContatos", "Contatos"}, {"PPE", "StatusPPE", "PPE"}, {"FATCA", "StatusFATCA", "FATCA"},
                    {"Outros", "StatusOutros", "Outros"}, {"Documentos", "StatusDocumentos", "Documentos comprobatórios"}};
            for (String[] f : flags) {
                if (person.get(f[0]).getAsBoolean() && !"S".equals(string(person, f[1]))) {
                    pending.append(pending.length() == 0 ? "" : ", ").append(f[2]);
                }
            }
            if (pending.length() > 0) return finishReply("500", "Cadastro incompleto", "Preencha: " + pending + ".");
            person.addProperty("Status", 2);
            return finishReply("200", "Cadastro concluído", "Cadastro de " + string(person, "Nome") + " concluído.");
        });

        fund.route("GET", "App/ConsultarDadosPessoais", true, section(area, "idfrgedicao", "dadosPessoais", "Dados pessoais não encontrados"));
        fund.route("GET", "App/ConsultarDadosBancarios", true, section(area, "idfrgedicao", "dadosBancarios", "Dados bancários não encontrados"));
        fund.route("GET", "App/ConsultarContatos", true, section(area, "idfrgedicao", "contatos", "Contatos não encontrados"));
        fund.route("GET", "App/ConsultarPPE", true, section(area, "idfrgedicao", "ppe", "PPE não encontrado"));
        fund.route("GET", "App/ConsultarFatca", true, section(area, "idfrg", "fatca", "FATCA não encontrado"));
        fund.route("GET", "App/ConsultarOutros", true, section(area, "idfrgdep", "outros", "Dados não encontrados"));
        fund.route("GET", "App/ConsultarDocumentos", true, section(area, "idfrgedicao", "documentos", "Documentos não encontrados"));
        fund.route("GET", "App/GetEnderecos", true, r -> {
            JsonObject dados = dadosById(member(area, r), r.queryParam("recadastramentoId"));
            if (dados == null) return message(404, "Cadastro não encontrado");
            return json(200, dados.get("enderecos"));
        });

        fund.route("PUT", "App/SalvarDadosPessoais", true, save(area, "dadosPessoais"));
        fund.route("PUT", "App/SalvarDadosBancarios", true, save(area, "dadosBancarios"));
        fund.route("PUT", "App/SalvarContatos", true, r -> {
            Refusal saved = saveInto(area, r, "contatos");
            JsonObject body = body(r);
            JsonObject dados = dadosById(member(area, r), body == null ? null : string(body, "Id"));
            if (saved == null && dados != null) {
                body = dados.getAsJsonObject("contatos");
                for (JsonElement m : FundApiServer.member(area, "auxiliar", "municipios").getAsJsonArray()) {
                    if (string(m.getAsJsonObject(), "cod_munici").equals(string(body, "CodigoCidade"))) {
                        body.addProperty("Cidade", string(m.getAsJsonObject(), "dcr_munici"));
                    }
                }
            }
            if (saved == null && dados != null && !string(body, "Endereco").isEmpty()) {
                boolean known = false;
                for (JsonElement a : dados.getAsJsonArray("enderecos")) {
                    known |= string(a.getAsJsonObject(), "Endereco").equals(string(body, "Endereco"));
                }
                if (!known) dados.getAsJsonArray("enderecos").add(body.deepCopy());
            }
            return saved != null ? saved.reply : json(200, new JsonPrimitive(true));
        });
        fund.route("PUT", "App/SalvarPPE", true, save(area, "ppe"));
        fund.route("PUT", "App/SalvarFatca", true, save(area, "fatca"));
        fund.route("PUT", "App/SalvarOutros", true, save(area, "outros"));

        fund.route("POST", "App/ConsultarCriticas", true, r -> {
            JsonObject body = body(r);
            JsonObject member = member(area, r);
            JsonObject person = body == null ? null : personById(member, string(body, "Id"));
            if (person == null) return message(404, "Pessoa não encontrada");
            int type = body.get("TipoCritica").getAsInt();
            if (type < 0 || type >= SECTIONS.length) return message(400, "Tipo de crítica inválido");
            JsonElement section = FundApiServer.member(member, "dados", string(person, "Idfrg"), SECTIONS[type]);
            JsonArray critiques = new JsonArray();
            JsonElement rules = FundApiServer.member(area, "regrasCriticas", String.valueOf(type), string(body, "Passo"));
            if (rules.isJsonArray() && section.isJsonObject()) {
                for (JsonElement rule : rules.getAsJsonArray()) {
                    JsonElement value = section.getAsJsonObject().get(string(rule.getAsJsonObject(), "campo"));
                    if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty() || value.getAsString().equals("0")) {
                        critiques.add(rule);
                    }
                }
            }
            if (critiques.size() == 0) person.addProperty(STATUS[type], "S");
            return json(200, critiques);
        });

        fund.route("POST", "App/SalvarDocumentosApp", true, r -> {
            Map<String, String> fields = new LinkedHashMap<>(r.query);
            byte[] file = multipart(r, fields);
            JsonObject dados = dadosById(member(area, r), fields.get("Id"));
            if (dados == null) return message(404, "Cadastro não encontrado");
            if (file == null || file.length == 0) return message(400, "Arquivo não enviado");
            JsonObject document = null;
            for (JsonElement d : dados.getAsJsonArray("documentos")) {
                if (string(d.getAsJsonObject(), "TipoDocumentoId").equals(fields.get("TipoDocumentoId"))) document = d.getAsJsonObject();
            }
            if (document == null) return message(400, "Tipo de documento inválido");
            JsonObject upload = new JsonObject();
            upload.addProperty("Id", "DOC-" + (area.getAsJsonArray("uploads").size() + 1));
            upload.addProperty("RecadastramentoId", fields.get("Id"));
            for (String key : new String[]{"TipoDocumentoId", "TipoFoto", "Tipo"}) upload.addProperty(key, fields.get(key));
            upload.addProperty("Tamanho", file.length);
            area.getAsJsonArray("uploads").add(upload);
            if ("frente".equals(fields.get("TipoFoto"))) document.addProperty("Flag", "S");
            boolean allSent = true;
            for (JsonElement d : dados.getAsJsonArray("documentos")) allSent &= "S".equals(string(d.getAsJsonObject(), "Flag"));
            if (allSent) personById(member(area, r), fields.get("Id")).addProperty("StatusDocumentos", "S");
            return json(200, upload);
        });

        fund.route("GET", "ProvaDeVida/RetornaProvaDeVida", true, r -> {
            JsonObject member = member(area, r);
            String id = r.queryParam("RecadastramentoId");
            JsonObject dados = dadosById(member, id);
            if (dados == null && member != null) dados = (JsonObject) FundApiServer.member(member, "dados", id);
            if (dados == null || !dados.has("provaDeVida")) return message(404, "Prova de vida não encontrada");
            return json(200, dados.get("provaDeVida"));
        });
        fund.route("POST", "App/AvaliarFotoPessoa", true, judge(area, "pessoa"));
        fund.route("POST", "App/AvaliarFotoDocumento", true, judge(area, "documento"));
        fund.route("POST", "App/AvaliarFotoPessoaDocumento", true, judge(area, "pessoaDocumento"));
        fund.route("POST", "App/FinalizarProvaDeVida", true, r -> {
            JsonObject body = body(r);
            JsonObject member = member(area, r);
            JsonObject person = body == null ? null : personById(member, string(body, "RecadastramentoId"));
            if (person == null) return message(404, "Pessoa não encontrada");
            JsonObject proof = FundApiServer.member(member, "dados", string(person, "Idfrg"), "provaDeVida").getAsJsonObject();
            JsonObject photos = proof.getAsJsonObject("fotosAceitas");
            if (photos == null || photos.size() < 3) return message(400, "Envie as três fotos antes de finalizar");
            for (String key : new String[]{"Observacoes", "PercentualComparacaoDoc", "PercentualComparacaoPessoaDoc"}) {
                proof.addProperty(key, string(body, key));
            }
            proof.addProperty("DataRealizacao", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date()));
            member.addProperty("temProvadeVida", false);
            member.addProperty("codigoMensagem", 6);
            member.addProperty("mensagem", "");
            return noBody(200);
        });

        String[][] lists = {{"GetEstadoCivil", "estadoCivil"}, {"GetPais", "paises"}, {"GetUnidadeFederativa", "ufs"},
                {"GetBancos", "bancos"}, {"GetEscolaridade", "escolaridade"}, {"GetEtnia", "etnias"}, {"GetGrauDependencia", "grauDependencia"}};
        for (String[] list : lists) {
            fund.route("GET", "Auxiliarcadastro/" + list[0], true, r -> json(200, FundApiServer.member(area, "auxiliar", list[1])));
        }
        fund.route("GET", "Auxiliarcadastro/GetNaturalidade", true, filtered(area, "naturalidades", "uf", "NATDESSIGLA"));
        fund.route("GET", "Auxiliarcadastro/GetMunicipio", true, filtered(area, "municipios", "uf", "cod_estado"));
        fund.route("GET", "Auxiliarcadastro/GetAgencias", true, filtered(area, "agencias", "codigoBanco", "CodigoBanco"));
        fund.route("GET", "Auxiliarcadastro/GetCep", true, r -> {
            String cep = r.queryParam("cep") == null ? "" : r.queryParam("cep").replaceAll("\\D", "");
            if (cep.length() != 8) return message(400, "CEP inválido");
            for (JsonElement c : FundApiServer.member(area, "auxiliar", "ceps").getAsJsonArray()) {
                if (string(c.getAsJsonObject(), "num_cep").equals(cep)) return json(200, c);
            }
            return noBody(204);
        });
    }

    // ------------------------------------------------------------ helpers

    /** A refused save's reply. */
    private static final class Refusal {
        final FundApiServer.Reply reply;

        Refusal(FundApiServer.Reply reply) {
            this.reply = reply;
        }
    }

    private static FundApiServer.Reply noBody(int status) {
        return new FundApiServer.Reply(status, new byte[0]);
    }

    private static FundApiServer.Handler section(JsonObject area, String personParam, String key, String notFound) {
        return r -> {
            JsonElement part = FundApiServer.member(member(area, r), "dados", r.queryParam(personParam), key);
            if (part.isJsonNull()) return message(404, notFound);
            return json(200, part);
        };
    }

    private static FundApiServer.Handler save(JsonObject area, String key) {
        return r -> {
            Refusal refused = saveInto(area, r, key);
            return refused != null ? refused.reply : json(200, new JsonPrimitive(true));
        };
    }

    /** Replaces the section of the person whose Id the body carries; null when saved, else the refusal. */
    private static Refusal saveInto(JsonObject area, FundApiServer.Request r, String key) {
        JsonObject body = body(r);
        if (body == null) return new Refusal(message(400, "Requisição inválida"));
        JsonObject member = member(area, r);
        JsonObject person = personById(member, string(body, "Id"));
        if (person == null) return new Refusal(message(404, "Cadastro não encontrado"));
        member.getAsJsonObject("dados").getAsJsonObject(string(person, "Idfrg")).add(key, body);
        if (person.get("Status").getAsInt() == 0) person.addProperty("Status", 1);
        return null;
    }

    private static FundApiServer.Handler filtered(JsonObject area, String list, String param, String field) {
        return r -> {
            String wanted = r.queryParam(param);
            if (wanted == null || wanted.isEmpty()) return message(400, "Parâmetro " + param + " obrigatório");
            JsonArray out = new JsonArray();
            for (JsonElement e : FundApiServer.member(area, "auxiliar", list).getAsJsonArray()) {
                if (string(e.getAsJsonObject(), field).equalsIgnoreCase(wanted)) out.add(e);
            }
            return json(200, out);
        };
    }

    /** Judges a proof-of-life photo by regrasFoto: a picture smaller than the minimum size is refused. */
    private static FundApiServer.Handler judge(JsonObject area, String kind) {
        return r -> {
            Map<String, String> fields = new LinkedHashMap<>(r.query);
            byte[] file = multipart(r, fields);
            JsonObject member = member(area, r);
            JsonObject person = personById(member, fields.get("Id"));
            if (person == null) return message(404, "Pessoa não encontrada");
            JsonObject rules = area.getAsJsonObject("regrasFoto");
            JsonObject reply = new JsonObject();
            boolean accepted = file != null && file.length >= rules.get("tamanhoMinimo").getAsInt();
            reply.addProperty("status", accepted ? "0" : "1");
            reply.addProperty("mensagem", accepted ? "Foto aceita" : string(rules, "mensagemRecusa"));
            reply.addProperty("observacoes", accepted ? "Foto " + kind + " aceita" : "");
            reply.addProperty("percentualConfianca", accepted ? rules.getAsJsonObject("percentual").get(kind).getAsDouble() : 0.0);
            reply.addProperty("sucessoEnvio", accepted);
            if (accepted) {
                JsonObject proof = FundApiServer.member(member, "dados", string(person, "Idfrg"), "provaDeVida").getAsJsonObject();
                if (!proof.has("fotosAceitas")) proof.add("fotosAceitas", new JsonObject());
                proof.getAsJsonObject("fotosAceitas").addProperty(kind, file.length);
            }
            return json(200, reply);
        };
    }

    private static JsonObject member(JsonObject area, FundApiServer.Request r) {
        String asked = r.queryParam("idfrg");
        String idfrg = r.user.get("idfrg").getAsString();
        JsonElement member = area.get(idfrg);
        if (member == null || !member.isJsonObject()) return null;
        boolean ownPerson = false;
        for (JsonElement p : member.getAsJsonObject().getAsJsonArray("pessoas")) {
            ownPerson |= string(p.getAsJsonObject(), "Idfrg").equals(asked);
        }
        return asked == null || asked.equals(idfrg) || ownPerson ? member.getAsJsonObject() : null;
    }

    private static JsonObject personById(JsonObject member, String id) {
        if (member == null || id == null) return null;
        for (JsonElement p : member.getAsJsonArray("pessoas")) {
            if (string(p.getAsJsonObject(), "Id").equals(id)) return p.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject dadosById(JsonObject member, String id) {
        JsonObject person = personById(member, id);
        return person == null ? null : member.getAsJsonObject("dados").getAsJsonObject(string(person, "Idfrg"));
    }

    private static FundApiServer.Reply finishReply(String code, String message, String detail) {
        JsonObject reply = new JsonObject();
        reply.addProperty("codigo", code);
        reply.addProperty("mensagem", message);
        reply.addProperty("mensagemDetalhada", detail);
        return json(200, reply);
    }

    private static JsonObject body(FundApiServer.Request r) {
        JsonElement body = r.json();
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }

    /** Parses a multipart/form-data body: text parts go into fields, the file part's bytes are returned. */
    private static byte[] multipart(FundApiServer.Request r, Map<String, String> fields) {
        String type = r.headers.getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            int nameAt = head.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            if (head.contains("filename=")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
