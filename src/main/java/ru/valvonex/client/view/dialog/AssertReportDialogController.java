/*
 * Dialog controller whose constructor fails an assertion with Assert.assertTrue(false). Its show
 * and hide methods do nothing.
 */
package ru.valvonex.client.view.dialog;

import android.content.Context;

import ru.valvonex.utils.Assert;

public final class AssertReportDialogController {
	@SuppressWarnings({"UnusedDeclaration"})
	public AssertReportDialogController(Context context) {
		Assert.assertTrue(false);
	}

	public void show(Assert.AssertionException exception) {
	}

	public void hide() {
	}
}
