/*
 * Maps the Tehran hint dialog payload to its domain entity by carrying over its only field, the
 * description. AutoPayHintDialogMapper calls it for the Tehran part of the hint dialog.
 */
package ir.dorbenor.core.data.mapper.autoPayInformation;

import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialogTehran;

public final class AutoPayHintDialogTehranMapper implements ir.dorbenor.core.data.mapper.Mapper<ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogTehranR, ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialogTehran> {
    
    public AutoPayHintDialogTehranMapper() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayHintDialogTehran map(@org.jetbrains.annotations.NotNull()
    ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogTehranR input) {
        // The description is passed through as it is, with no trimming and no null default.
        return new AutoPayHintDialogTehran(input.getDescription());
    }
}
