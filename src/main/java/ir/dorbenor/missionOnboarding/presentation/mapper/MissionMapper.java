package ir.dorbenor.missionOnboarding.presentation.mapper;

import io.sentry.NoOpSerializer;

/**
 * Holds the button mapper given at construction; the final field is never reassigned.
 */
public final class MissionMapper {
    public final NoOpSerializer buttonMapper;

    public MissionMapper(NoOpSerializer buttonMapper) {
        this.buttonMapper = buttonMapper;
    }
}
