package ir.dorbenor.carwash.presentation.mapper;

import ir.dorbenor.carwash.data.model.CarWash;
import ir.dorbenor.carwash.data.model.CarWashDetail;
import ir.dorbenor.carwash.presentation.model.CarWashDetailUiModel;
import ir.dorbenor.carwash.presentation.model.CarWashUiModel;
import ir.dorbenor.core.data.mapper.Mapper;
import ir.dorbenor.core.data.model.ui.ServerButton;
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel;
import ir.dorbenor.missionOnboarding.presentation.mapper.ButtonMapper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;



public final class CarWashMapper implements Mapper {
    public final ButtonMapper buttonMapper;

    public CarWashMapper(ButtonMapper buttonMapper) {
        this.buttonMapper = buttonMapper;
    }

    /**
     * Maps one CarWash to its UI model. The arguments below must follow CarWashUiModel's parameter
     * order, because swapping adjacent String arguments still compiles.
     */
    public final CarWashUiModel map(CarWash input) {
        Intrinsics.checkNotNullParameter(input, "input");
        String id = input.id;
        double latitude = input.latitude;
        double longitude = input.longitude;
        String cardBackgroundColor = input.cardBackgroundColor;
        String carWashIcon = input.carWashIcon;
        String carWashImage = input.carWashImage;
        // A missing image becomes an empty string, so models built here never carry a null
        // carWashImage.
        String image = carWashImage == null ? "" : carWashImage;
        String titleText = input.titleText;
        String titleColor = input.titleColor;
        String distanceText = input.distanceText;
        String distanceColor = input.distanceColor;
        Float rate = input.rate;
        // Dereferences buttonMapper so a null mapper fails here, even though ButtonMapper.map is
        // called statically.
        this.buttonMapper.getClass();
        ButtonUiModel navigationButtonModel = ButtonMapper.map(input.navigationButton);
        ServerButton serverButton = input.detailButton;
        // The detail button is optional and stays null when absent, but the navigation button is
        // always mapped.
        ButtonUiModel detailButtonModel = serverButton != null ? ButtonMapper.map(serverButton) : null;
        String address = input.address;
        String addressColor = input.addressColor;
        Iterable<CarWashDetail> iterable = (Iterable) input.details;
        // The list is presized from the source size. Empty details give an empty list, and the
        // source order is kept.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable));
        Iterator<CarWashDetail> it = iterable.iterator();
        while (it.hasNext()) {
            CarWashDetail carWashDetail = (CarWashDetail) it.next();
            arrayList.add(new CarWashDetailUiModel(carWashDetail.id, carWashDetail.icon, carWashDetail.keyTitle, carWashDetail.keyColor, carWashDetail.valueTitle, carWashDetail.valueColor, carWashDetail.action));
        }
        return new CarWashUiModel(id, latitude, longitude, cardBackgroundColor, carWashIcon, image, titleText, titleColor, distanceText, distanceColor, rate, navigationButtonModel, detailButtonModel, ExtensionsKt.toImmutableList(arrayList), address, addressColor);
    }

    /**
     * Bridge for the untyped Mapper interface. A non-CarWash argument throws ClassCastException.
     */
    @Override
    public final Object map(Object obj) {
        return map((CarWash) obj);
    }
}
