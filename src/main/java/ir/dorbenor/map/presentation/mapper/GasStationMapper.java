/*
 * Converts a GasStation data model into the GasStationUiModel shown on screen. Scalar fields are
 * copied straight across, and each of the five buttons is handed to the injected ButtonMapper.
 * Detail rows are copied one by one into an immutable list, and the nested report dialog becomes a
 * GasStationDialogUiModel. The class keeps no state beyond the ButtonMapper, so one instance can
 * serve every station.
 */
package ir.dorbenor.map.presentation.mapper;

import ir.dorbenor.core.data.mapper.Mapper;
import ir.dorbenor.map.data.model.GasStation;
import ir.dorbenor.map.data.model.GasStationDetail;
import ir.dorbenor.map.presentation.model.GasStationDetailUiModel;
import ir.dorbenor.map.presentation.model.GasStationDialogUiModel;
import ir.dorbenor.map.presentation.model.GasStationUiModel;
import ir.dorbenor.missionOnboarding.presentation.mapper.ButtonMapper;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;


public final class GasStationMapper implements Mapper<GasStation, GasStationUiModel>{
    public final ButtonMapper buttonMapper;

    public GasStationMapper(ButtonMapper buttonMapper) {
        this.buttonMapper = buttonMapper;
    }

    @Override
    public final GasStationUiModel map(GasStation input) {
        // Sizes the list up front from input.detail. Kotlin's helper returns the size of a
        // Collection, or 10 for any other Iterable, so adding every row needs no regrowth.
        ArrayList<GasStationDetailUiModel> details =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(input.detail));
        for (GasStationDetail it : input.detail) {
            details.add(new GasStationDetailUiModel(
                    it.id,
                    it.icon,
                    it.keyTitle,
                    it.keyColor,
                    it.valueTitle,
                    it.valueColor,
                    it.action
            ));
        }
        return new GasStationUiModel(
                input.id,
                input.latitude,
                input.longitude,
                input.cardBackgroundColor,
                input.fuelStationIcon,
                input.headerImage == null ? "" : input.headerImage,
                input.titleText,
                input.titleColor,
                input.petrolTypeText,
                input.petrolTypeColor,
                input.probabilityText,
                input.probabilityColor,
                input.lastReportTime,
                input.lastReportTimeColor,
                input.distanceText,
                input.distanceColor,
                input.rate,
                buttonMapper.map(input.navigationButton),
                buttonMapper.map(input.detailButton),
                buttonMapper.map(input.reportButton),
                new GasStationDialogUiModel(
                        input.reportDialog.titleText,
                        input.reportDialog.titleColor,
                        input.reportDialog.backgroundColor,
                        buttonMapper.map(input.reportDialog.existsButton),
                        buttonMapper.map(input.reportDialog.notExistsButton)
                ),
                ExtensionsKt.toImmutableList(details)
        );
    }
}
