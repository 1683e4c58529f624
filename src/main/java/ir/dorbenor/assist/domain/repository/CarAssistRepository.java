package ir.dorbenor.assist.domain.repository;

/**
 * Declares no members; CarAssistRepositoryImpl is the only implementation here.
 */
public interface CarAssistRepository {}
