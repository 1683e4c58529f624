/*
 * Describes one input of the service form, combining required identity and display strings with
 * optional styling, picker content, focus handling and a length limit. The full constructor stores
 * every value. The masked constructor always passes a null FocusRequester and may drop maxLength.
 * Equality and hashing cover all ten fields in the same order, including the FocusRequester
 * reference. The static initializer builds two sample instances from the EMPTY and PREVIEW
 * constants of FormItemSheetContentUiModel and TrailingUiModel.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;

import androidx.compose.ui.focus.FocusRequester;


import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.jvm.internal.Intrinsics;


public final class ServiceFormItemUiModel implements Domain {

	public final String key;

	public final ImmutableList<TextUiModel> title;

	public final String iconUrl;

	public final TextUiModel placeHolder;

	public final TrailingUiModel trailing;

	public final String target;

	public final FormItemSheetContentUiModel sheetContent;

	public final boolean isMultiLine;

	public final FocusRequester focusRequester;

	public final Integer maxLength;

	/**
	 * key, title, iconUrl and target are checked for null first, while placeHolder, trailing,
	 * sheetContent, focusRequester and maxLength may be null and each hashes as 0 when null.
	 */
	public ServiceFormItemUiModel(String key, ImmutableList title, String iconUrl, TextUiModel placeHolder, TrailingUiModel trailing, String target, FormItemSheetContentUiModel sheetContent, boolean isMultiLine, FocusRequester focusRequester, Integer maxLength) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
		Intrinsics.checkNotNullParameter(target, "target");
		this.key = key;
		this.title = title;
		this.iconUrl = iconUrl;
		this.placeHolder = placeHolder;
		this.trailing = trailing;
		this.target = target;
		this.sheetContent = sheetContent;
		this.isMultiLine = isMultiLine;
		this.focusRequester = focusRequester;
		this.maxLength = maxLength;
	}

	// focusRequester is always null here; bit 0x200 of defaultsMask drops maxLength to null
	public ServiceFormItemUiModel(String key, ImmutableList title, String iconUrl, TextUiModel placeHolder, TrailingUiModel trailing, String target, FormItemSheetContentUiModel sheetContent, boolean isMultiLine, Integer maxLength, int defaultsMask) {
		// Only bit 0x200 of the mask is read and other bits are ignored. For example, 768 (0x300)
		// & 0x200 = 512, which is nonzero, so maxLength becomes null, while a mask of 0 keeps the
		// given maxLength.
		this(key, title, iconUrl, placeHolder, trailing, target, sheetContent, isMultiLine, null, (defaultsMask & 0x200) != 0 ? null : maxLength);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ServiceFormItemUiModel)) {
			return false;
		}
		ServiceFormItemUiModel thisObj = (ServiceFormItemUiModel) other;
		// Fields are compared in declaration order; isMultiLine is compared by value, and
		// focusRequester goes through areEqual, which uses that object's own equals when it is
		// non-null.
		if (!Intrinsics.areEqual(this.key, thisObj.key)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.title, thisObj.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.iconUrl, thisObj.iconUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.placeHolder, thisObj.placeHolder)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.trailing, thisObj.trailing)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.target, thisObj.target)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.sheetContent, thisObj.sheetContent)) {
			return false;
		}
		if (this.isMultiLine != thisObj.isMultiLine) {
			return false;
		}
		if (!Intrinsics.areEqual(this.focusRequester, thisObj.focusRequester)) {
			return false;
		}
		if (Intrinsics.areEqual(this.maxLength, thisObj.maxLength) != true) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("ServiceFormItemUiModel(key=");
		builder.append(key).append(", title=");
		builder.append(title).append(", iconUrl=");
		builder.append(iconUrl).append(", placeHolder=");
		builder.append(placeHolder).append(", trailing=");
		builder.append(trailing).append(", target=");
		builder.append(target).append(", sheetContent=");
		builder.append(sheetContent).append(", isMultiLine=");
		builder.append(isMultiLine).append(", focusRequester=");
		builder.append(focusRequester).append(", maxLength=");
		builder.append(maxLength).append(")");
		return builder.toString();
	}

	@Override
	public final int hashCode() {
		// Applies a 31-multiplier chain over the ten fields in the same order as equals; nullable
		// fields add 0 when null, and isMultiLine adds 1231 for true or 1237 for false, the values
		// Boolean.hashCode uses.
		int result = this.key.hashCode() * 31;
		result = (this.title.hashCode() + result) * 31;
		result = (result + this.iconUrl.hashCode()) * 31;
		TextUiModel placeHolder = this.placeHolder;
		result = (result + (placeHolder == null ? 0 : placeHolder.hashCode())) * 31;
		TrailingUiModel trailing = this.trailing;
		result = (result + (trailing == null ? 0 : trailing.hashCode())) * 31;
		result = (result + this.target.hashCode()) * 31;
		FormItemSheetContentUiModel sheetContent = this.sheetContent;
		// This one step folds in two fields, sheetContent and then isMultiLine, before the next
		// multiply by 31.
		result = ((result + (sheetContent == null ? 0 : sheetContent.hashCode())) * 31 + (this.isMultiLine ? 1231 : 1237)) * 31;
		FocusRequester focusRequester = this.focusRequester;
		result = (result + (focusRequester == null ? 0 : focusRequester.hashCode())) * 31;
		Integer maxLength = this.maxLength;
		return result + (maxLength != null ? maxLength.hashCode() : 0);
	}

	static {
		TextUiModel empty = TextUiModel.Companion.getEMPTY();
		FormItemSheetContentUiModel formItemSheetContentUiModelEMPTY = FormItemSheetContentUiModel.EMPTY;

		// Builds a sample with empty title and placeholder text, the empty trailing model, empty
		// sheet content and mask 768, which has bit 0x200 set, so maxLength ends up null.
		new ServiceFormItemUiModel("KEY", ExtensionsKt.persistentListOf(new TextUiModel[]{empty}), "", empty, TrailingUiModel.Companion.getEMPTY(), "", formItemSheetContentUiModelEMPTY, false, null, 768);
		TextUiModel placeHolder = new TextUiModel("مدل باتری را انتخاب کنید", 14, 500, "6B6B6B");
		FormItemSheetContentUiModel preview = FormItemSheetContentUiModel.PREVIEW;
		TextUiModel title = new TextUiModel("مدل باتری", 14, 500, "222222");

		// Builds a filled sample that uses the PREVIEW sheet content and the button trailing
		// model; it passes the same mask, so its maxLength is also null.
		new ServiceFormItemUiModel("KEY", ExtensionsKt.persistentListOf(new TextUiModel[]{title}), "https://assets.example/img/app-icons/car-profile/calendar.svg", placeHolder, TrailingUiModel.Companion.getBUTTON_AS_TRAILING(), "", preview, false, null, 768);
	}
}
