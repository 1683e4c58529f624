/*
 * Maps the insufficient-balance dialog payload to its domain entity by copying its only field, the
 * description. AutoPayInformationMapper calls it for that section of the auto-pay information.
 */
package ir.dorbenor.core.data.mapper.autoPayInformation;

import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInsufficientBalanceDialog;

public final class AutoPayInsufficientBalanceDialogMapper implements ir.dorbenor.core.data.mapper.Mapper<ir.dorbenor.core.data.model.autoPayInformation.AutoPayInsufficientBalanceDialogR, ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInsufficientBalanceDialog> {
    
    public AutoPayInsufficientBalanceDialogMapper() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInsufficientBalanceDialog map(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.model.autoPayInformation.AutoPayInsufficientBalanceDialogR input) {
        // The description is passed through as it is, with no trimming and no null default.
        return new AutoPayInsufficientBalanceDialog(input.getDescription());
    }
}
