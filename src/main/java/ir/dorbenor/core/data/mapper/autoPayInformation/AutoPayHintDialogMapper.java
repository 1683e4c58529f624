/*
 * Maps the auto-pay hint dialog payload by handing its freeway part and its Tehran part to two
 * injected child mappers. It then pairs their results into one AutoPayHintDialog.
 * AutoPayInformationMapper calls it for the hint section of the auto-pay information. It keeps no
 * state beyond the two final mapper references set in the constructor.
 */
package ir.dorbenor.core.data.mapper.autoPayInformation;

import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialog;
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialogFreeway;
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialogTehran;

public final class AutoPayHintDialogMapper implements ir.dorbenor.core.data.mapper.Mapper<ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogR, ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialog> {
    @org.jetbrains.annotations.NotNull()
    public final ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogFreewayMapper autoPayHintDialogFreewayMapper;
    @org.jetbrains.annotations.NotNull()
    public final ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogTehranMapper autoPayHintDialogTehranMapper;
    
    public AutoPayHintDialogMapper(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogFreewayMapper autoPayHintDialogFreewayMapper, @org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogTehranMapper autoPayHintDialogTehranMapper) {
        super();
        this.autoPayHintDialogFreewayMapper = autoPayHintDialogFreewayMapper;
        this.autoPayHintDialogTehranMapper = autoPayHintDialogTehranMapper;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialog map(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogR input) {
        // Both parts are mapped before the entity is built. Each child receives its raw
        // sub-payload, which the Mapper contract marks as non-null.
        AutoPayHintDialogFreeway freeway = autoPayHintDialogFreewayMapper.map(input.getAutoPayHintDialogFreewayR());
        AutoPayHintDialogTehran tehran = autoPayHintDialogTehranMapper.map(input.getAutoPayHintDialogTehranR());
        // The freeway part goes first and the Tehran part second. The two have different types, so
        // swapping them would fail to compile.
        return new AutoPayHintDialog(freeway, tehran);
    }
}
