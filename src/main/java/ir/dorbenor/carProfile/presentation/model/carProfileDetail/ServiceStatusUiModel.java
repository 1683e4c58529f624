/*
 * Status model holding two strings passed as background and border colour plus two TextUiModel
 * texts, all four required and compared by value. The static initializer builds two shared
 * instances once: EMPTY with blank strings, and a filled PREVIEW.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail;


import ir.dorbenor.carProfile.presentation.model.TextUiModel;
import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceStatusUiModel implements Domain {

	public final String backgroundColor;

	public final String borderColor;

	public final TextUiModel status;

	public final TextUiModel title;

	public static final ServiceStatusUiModel EMPTY;

	public static final ServiceStatusUiModel PREVIEW;

	/**
	 * Every argument is null-checked in declaration order before any field is assigned, so a null
	 * argument throws before the object is populated.
	 */
	public ServiceStatusUiModel(String backgroundColor, String borderColor, TextUiModel status, TextUiModel title) {
		Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
		Intrinsics.checkNotNullParameter(borderColor, "borderColor");
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(title, "title");
		this.backgroundColor = backgroundColor;
		this.borderColor = borderColor;
		this.status = status;
		this.title = title;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ServiceStatusUiModel)) {
			return false;
		}
		ServiceStatusUiModel thisObj = (ServiceStatusUiModel) other;
		if (!Intrinsics.areEqual(this.backgroundColor, thisObj.backgroundColor)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.borderColor, thisObj.borderColor)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.status, thisObj.status)) {
			return false;
		}
		if (Intrinsics.areEqual(this.title, thisObj.title) != true) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Expands to ((backgroundColor.hashCode() * 31 + borderColor.hashCode()) * 31 +
		// status.hashCode()) * 31 + title.hashCode(), the same field order that equals uses.
		return this.title.hashCode() + (this.status.hashCode() + (this.backgroundColor.hashCode() * 31 + this.borderColor.hashCode()) * 31) * 31;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("ServiceStatusUiModel(backgroundColor=");
		builder.append(backgroundColor).append(", borderColor=");
		builder.append(borderColor).append(", status=");
		builder.append(status).append(", title=");
		builder.append(title).append(")");
		return builder.toString();
	}

	static {
		TextUiModel empty = TextUiModel.Companion.getEMPTY();
		// EMPTY uses empty strings for both colours and the same shared empty text for both status
		// and title, so it equals any other instance built the same way.
		EMPTY = new ServiceStatusUiModel("", "", empty, empty);
		TextUiModel title = new TextUiModel("وضعیت روغن موتور", 14, 600, "222222");
		TextUiModel status = new TextUiModel("اضطراری", 14, 600, "222222");
		// Status goes before title here, following the constructor's parameter order, even though
		// the title text is built first.
		PREVIEW = new ServiceStatusUiModel("E5F4ED", "008648", status, title);
	}
}
