/*
 * Maps the freeway hint dialog payload to its domain entity by carrying over its only field, the
 * description. AutoPayHintDialogMapper calls it for the freeway part of the hint dialog.
 */
package ir.dorbenor.core.data.mapper.autoPayInformation;

import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialogFreeway;

public final class AutoPayHintDialogFreewayMapper implements ir.dorbenor.core.data.mapper.Mapper<ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogFreewayR, ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialogFreeway> {
    
    public AutoPayHintDialogFreewayMapper() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialogFreeway map(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogFreewayR input) {
        // The description is passed through as it is, with no trimming and no null default.
        return new AutoPayHintDialogFreeway(input.getDescription());
    }
}
