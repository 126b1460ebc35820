/*
 * Seven fixed roles a clickable node can report to accessibility.
 */
package unnamed;

/**
 * The kind of control a clickable node is, as accessibility services announce it.
 */
public enum KeyPolicy {
    Button,
    Checkbox,
    Switch,
    RadioButton,
    Tab,
    Image,
    DropdownList
}
