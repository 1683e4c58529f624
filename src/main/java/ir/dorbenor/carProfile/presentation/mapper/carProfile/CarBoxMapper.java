/*
 * Builds the car header card model from a car box DTO. The car image and background color pass
 * through unchanged, the brand icon, title and mileage become an info row, and the document bag
 * becomes its own row. Text styling is fixed here: the title is size 14 weight 600 and the mileage
 * is size 12 weight 500, and both are handed to the injected text mapper. Button and document bag
 * conversion go to the other two injected mappers.
 */
package ir.dorbenor.carProfile.presentation.mapper.carProfile;

import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model.CarProfileCarBoxDto;
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto;
import ir.dorbenor.carProfile.presentation.model.ButtonUiModel;
import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.BrandIconUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.CarInfoRowUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.CarProfileCarInfoUiModel;
import ir.dorbenor.carProfile.presentation.model.carProfile.DocBagRowUiModel;
import ir.dorbenor.core.data.mapper.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class CarBoxMapper implements Mapper {
    public final Mapper buttonMapper;
    public final Mapper documentBagMapper;
    public final Mapper textMapper;

    /**
     * All three collaborators must be non-null; checkNotNullParameter throws at construction
     * otherwise, reporting the field-style name.
     */
    public CarBoxMapper(Mapper btnMapper, Mapper docMapper, Mapper txtMapper) {
        Intrinsics.checkNotNullParameter(btnMapper, "buttonMapper");
        Intrinsics.checkNotNullParameter(docMapper, "documentBagMapper");
        Intrinsics.checkNotNullParameter(txtMapper, "textMapper");
        this.buttonMapper = btnMapper;
        this.documentBagMapper = docMapper;
        this.textMapper = txtMapper;
    }

    @Override
    public final Object map(Object o) {
        // A null input passes this cast and is rejected by the next line, while any other type
        // fails here with ClassCastException.
        CarProfileCarBoxDto input = (CarProfileCarBoxDto) o;
        Intrinsics.checkNotNullParameter(input, "input");
        Object emptyCarInfo = CarProfileCarInfoUiModel.EMPTY;
        Object emptyCarInfoRow = CarInfoRowUiModel.EMPTY;
        // Each delegate result is cast to its UI type, so each injected mapper must return the
        // matching model or this throws ClassCastException.
        return new CarProfileCarInfoUiModel(
                input.carImage,
                input.carBoxBackgroundColor,
                new CarInfoRowUiModel(
                        new BrandIconUiModel(input.brandIcon, input.brandIconBackground),
                        (TextUiModel)this.textMapper.map(
                                new TextDto(input.title, input.titleColor, "14", "600")
                        ),
                        (TextUiModel)this.textMapper.map(
                                new TextDto(input.carMileage, input.carMileageColor, "12", "500")
                        ),
                        (ButtonUiModel)this.buttonMapper.map(input.carBoxButton)
                ),
                (DocBagRowUiModel)this.documentBagMapper.map(input.documentBag)
        );
    }
}
