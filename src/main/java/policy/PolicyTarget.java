package policy;

/**
 * What a privacy-policy link opens when it is not the login's privacy step.
 */
public interface PolicyTarget {
}
