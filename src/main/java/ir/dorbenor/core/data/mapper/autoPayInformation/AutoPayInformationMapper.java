/*
 * Assembles the full AutoPayInformation entity by running three injected mappers. One handles the
 * not-enabled dialog and one the insufficient-balance dialog. The third handles the hint dialog,
 * which it splits again into a freeway part and a Tehran part. Data flows from the top down: each
 * sub-payload is taken from the input and mapped by its own child, then the three results are
 * combined. The class keeps no state beyond the final mapper references set in its constructor.
 */
package ir.dorbenor.core.data.mapper.autoPayInformation;

import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialog;
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation;
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInsufficientBalanceDialog;
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayNotEnabledDialog;

public final class AutoPayInformationMapper implements ir.dorbenor.core.data.mapper.Mapper<ir.dorbenor.core.data.model.autoPayInformation.AutoPayInformationR, ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation> {
    @org.jetbrains.annotations.NotNull()
    public final ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayNotEnabledDialogMapper autoPayNotEnabledDialogMapper;
    @org.jetbrains.annotations.NotNull()
    public final ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogMapper autoPayHintDialogMapper;
    @org.jetbrains.annotations.NotNull()
    public final ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInsufficientBalanceDialogMapper autoPayInsufficientBalanceDialogMapper;
    
    public AutoPayInformationMapper(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayNotEnabledDialogMapper autoPayNotEnabledDialogMapper, @org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogMapper autoPayHintDialogMapper, @org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInsufficientBalanceDialogMapper autoPayInsufficientBalanceDialogMapper) {
        super();
        this.autoPayNotEnabledDialogMapper = autoPayNotEnabledDialogMapper;
        this.autoPayHintDialogMapper = autoPayHintDialogMapper;
        this.autoPayInsufficientBalanceDialogMapper = autoPayInsufficientBalanceDialogMapper;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation map(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.model.autoPayInformation.AutoPayInformationR input) {
        // The three sections are mapped independently, and the child mappers shown only build new
        // objects. So the order of these calls does not change the result, but an exception thrown
        // by any child ends the whole mapping.
        AutoPayNotEnabledDialog notEnabledDialog = autoPayNotEnabledDialogMapper.map(input.getAutoPayNotEnabledDialogR());
        AutoPayHintDialog hintDialog = autoPayHintDialogMapper.map(input.getAutoPayHintDialogR());
        AutoPayInsufficientBalanceDialog insufficientBalanceDialog = autoPayInsufficientBalanceDialogMapper.map(input.getAutoPayInsufficientBalanceDialogR());
        // Each argument has its own type, so the compiler enforces the order: not-enabled first,
        // then hint, then insufficient balance.
        return new AutoPayInformation(notEnabledDialog, hintDialog, insufficientBalanceDialog);
    }
}
