package com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard;

/**
 * What a wizard confirmation dialog shows: a title, a description given by resource or as text
 * (descriptionId 0), and the action run on yes.
 */
class WizardDialogParams
{
	final int titleId;
	final int descriptionId;
	final String description;
	final Runnable onPositive;

	WizardDialogParams(int titleId, int descriptionId, Runnable onPositive)
	{
		this.titleId = titleId;
		this.descriptionId = descriptionId;
		this.description = null;
		this.onPositive = onPositive;
	}

	WizardDialogParams(int titleId, String description, Runnable onPositive)
	{
		this.titleId = titleId;
		this.descriptionId = 0;
		this.description = description;
		this.onPositive = onPositive;
	}
}
