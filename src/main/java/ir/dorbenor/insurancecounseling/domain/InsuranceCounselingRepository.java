package ir.dorbenor.insurancecounseling.domain;

/**
 * Declares no members, so any implementation satisfies it as is.
 */
public interface InsuranceCounselingRepository {}
