/*
 * Keeps chained map calls typed as ValueHolder, so ifAbsent stays reachable after mapping.
 */
package util;

import functional.Action;
import functional.Mapper;

import holder.Holder;

/**
 * The fenmenix side's Holder: map gives a ValueHolder, and ifAbsent runs an action on none.
 */
public class ValueHolder extends Holder {

	public static ValueHolder of(Object value) {
		ValueHolder holder = new ValueHolder();
		holder.value = value;
		return holder;
	}

	@Override
	public final ValueHolder map(Mapper mapper) {
		// The superclass result is rewrapped, and its value is taken unchanged.
		return of(super.map(mapper).value);
	}

	public final void ifAbsent(Action action) {
		if (value == null) {
			action.run();
		}
	}
}
