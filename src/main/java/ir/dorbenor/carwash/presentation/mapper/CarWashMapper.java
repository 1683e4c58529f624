/*
 * Turns a server CarWash into the CarWashUiModel that a card is drawn from. Most fields are copied
 * through, a null image becomes an empty string, both buttons go through ButtonMapper, and each
 * detail becomes a CarWashDetailUiModel in an immutable list. The typed map does the work; the
 * untyped override only casts and forwards, and generic Mapper callers reach the typed map through
 * it.
 */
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

    public final CarWashUiModel map(CarWash input) {
        Intrinsics.checkNotNullParameter(input, "input");
        String id = input.getId();
        double latitude = input.getLatitude();
        double longitude = input.getLongitude();
        String cardBackgroundColor = input.getCardBackgroundColor();
        String carWashIcon = input.getCarWashIcon();
        String carWashImage = input.getCarWashImage();
        // A null image becomes "", so models built on this path never carry a null carWashImage.
        String image = carWashImage == null ? "" : carWashImage;
        String titleText = input.getTitleText();
        String titleColor = input.getTitleColor();
        String distanceText = input.getDistanceText();
        String distanceColor = input.getDistanceColor();
        Float rate = input.getRate();
        this.buttonMapper.getClass();
        // The navigation button is converted on every call, while the detail button below is
        // optional and stays null when the server leaves it out.
        ButtonUiModel navigationButtonModel = ButtonMapper.map(input.getNavigationButton());
        ServerButton serverButton = input.getDetailButton();
        ButtonUiModel detailButtonModel = serverButton != null ? ButtonMapper.map(serverButton) : null;
        String address = input.getAddress();
        String addressColor = input.getAddressColor();
        Iterable<CarWashDetail> iterable = (Iterable) input.getDetails();
        // The list is presized to the detail count when getDetails() is a Collection, otherwise to
        // 10. Rows keep server order. A detail with a null id, icon, keyTitle, keyColor or
        // valueColor makes the CarWashDetailUiModel constructor throw.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<CarWashDetail> it = iterable.iterator();
        while (it.hasNext()) {
            CarWashDetail carWashDetail = it.next();
            arrayList.add(new CarWashDetailUiModel(carWashDetail.getId(), carWashDetail.getIcon(), carWashDetail.getKeyTitle(), carWashDetail.getKeyColor(), carWashDetail.getValueTitle(), carWashDetail.getValueColor(), carWashDetail.getAction()));
        }
        return new CarWashUiModel(id, latitude, longitude, cardBackgroundColor, carWashIcon, image, titleText, titleColor, distanceText, distanceColor, rate, navigationButtonModel, detailButtonModel, ExtensionsKt.toImmutableList(arrayList), address, addressColor);
    }

    @Override
    public final Object map(Object obj) {
        // The cast throws ClassCastException for anything that is not a CarWash.
        return map((CarWash) obj);
    }
}
