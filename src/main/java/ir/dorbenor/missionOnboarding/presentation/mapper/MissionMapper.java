/*
 * Turns one server mission response into the page model in a single pass. Each remaining mission
 * becomes a doing card whose claim and do buttons are each passed through ButtonMapper.map, and
 * each completed mission becomes a done card. The progress counts and the optional gift are copied
 * across. Both card lists keep the server's order and are turned into immutable lists before the
 * model is built.
 */
package ir.dorbenor.missionOnboarding.presentation.mapper;

import ir.dorbenor.missionOnboarding.data.model.MissionDoingItemDto;
import ir.dorbenor.missionOnboarding.data.model.MissionDoneItemDto;
import ir.dorbenor.missionOnboarding.data.model.MissionResponseDto;
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoingUiModel;
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoneItemUiModel;
import ir.dorbenor.missionOnboarding.presentation.model.MissionGiftUiModel;
import ir.dorbenor.missionOnboarding.presentation.model.MissionProgressUiModel;
import ir.dorbenor.missionOnboarding.presentation.model.MissionUiModel;
import java.util.ArrayList;
import java.util.List;
import kotlinx.collections.immutable.ExtensionsKt;

/**
 * Maps the onboarding missions to their page model, with the button mapper given at construction.
 */
public final class MissionMapper {
    public final ButtonMapper buttonMapper;

    public MissionMapper(ButtonMapper buttonMapper) {
        this.buttonMapper = buttonMapper;
    }

    /** The server's missions as the page shows them; a missing gift stays null, buttons go through the button mapper. */
    public MissionUiModel map(MissionResponseDto input) {
        // Filled in server order and then copied by toImmutableList, so this working list never
        // reaches the page. The loop throws if getRemainingMissions() returns null, so the
        // response must carry a list, empty if no missions remain.
        List<MissionDoingUiModel> remaining = new ArrayList<>();
        for (MissionDoingItemDto it : input.getRemainingMissions()) {
            remaining.add(new MissionDoingUiModel(it.getId(), it.isLocked(), it.getCardBackgroundColor(), it.getTitle(),
                    it.getDescriptionIcon(), it.getDescriptionText(), it.getEstimatedTimeOfCompletionIcon(),
                    it.getEstimatedTimeOfCompletionText(), it.getHelpIconClosed(), it.getHelpTextClosed(), it.getHelpIconOpened(),
                    it.getHelpTextOpened(), it.getHelpText(), it.getCardIcon(), ButtonMapper.map(it.getClaimButton()),
                    ButtonMapper.map(it.getDoButton())));
        }
        List<MissionDoneItemUiModel> completed = new ArrayList<>();
        // Completed missions carry no lock flag, help texts or buttons, so only six values move
        // across for each card.
        for (MissionDoneItemDto it : input.getCompletedMissions()) {
            completed.add(new MissionDoneItemUiModel(it.getId(), it.getCardBackgroundColor(), it.getTitle(), it.getDescriptionIcon(),
                    it.getDescriptionText(), it.getCardIcon()));
        }
        // The four progress values are passed through as given and are not recounted from the two
        // lists, so counts that disagree with the lists are shown unchanged.
        MissionProgressUiModel progress = new MissionProgressUiModel(input.getProgress().getLogo(),
                input.getProgress().getTotalMissionsCount(), input.getProgress().getRemainingMissionsCount(),
                input.getProgress().getCompletedMissionsCount());
        MissionGiftUiModel gift = input.getGift() == null ? null : new MissionGiftUiModel(input.getGift().getLogo(), input.getGift().getText());
        return new MissionUiModel(progress, gift, ExtensionsKt.toImmutableList(remaining), ExtensionsKt.toImmutableList(completed));
    }
}
