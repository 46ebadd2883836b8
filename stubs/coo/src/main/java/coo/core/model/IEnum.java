// Stand-in for the coo framework (no registry serves it): an enum with a display text and a stored value.
package coo.core.model;

public interface IEnum {
	String getText();

	String getValue();
}
