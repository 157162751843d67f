package app.util;

public class IconConfig {
}
