package toolapps.promotion.sdk.core;

/**
 * Stand-in for the tool-app promotion SDK's description of one promoted app. The stand-in never
 * loads any, so no fields are read.
 */
public class ToolAppInfo {
}
