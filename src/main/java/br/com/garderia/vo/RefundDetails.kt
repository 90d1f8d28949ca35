package br.com.garderia.vo

/**
 * One line of a refund protocol as returned by GET Refunds/ByProtocol/{code}. It is the same
 * Serializable model as Refund: RefundRepository assigns a List<RefundDetails> to
 * Protocol.refundDetails (a List<Refund>), which only type-checks when both name the same type.
 */
typealias RefundDetails = Refund
