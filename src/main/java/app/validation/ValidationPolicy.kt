package app.validation

/**
 * The bond card's input rules; IxmeRexViewModel takes a new one each time (DependencyProvider).
 * No caller reads a member of it yet.
 */
class ValidationPolicy
