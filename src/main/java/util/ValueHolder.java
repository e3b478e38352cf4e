package util;

import function.Action;
import function.Function;

import holder.Holder;

/**
 * The fenmenix side's Holder, with the function package's types.
 */
public class ValueHolder extends Holder {

	public static ValueHolder of(Object value) {
		ValueHolder holder = new ValueHolder();
		holder.value = value;
		return holder;
	}

	public final ValueHolder map(Function function) {
		return of(super.map(function).value);
	}

	public final void ifAbsent(Action action) {
		if (value == null) {
			action.run();
		}
	}
}
