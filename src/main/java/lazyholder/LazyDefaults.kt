package lazyholder

import holder.DefaultValueHolder

/**
 * Shared holder whose supplier always yields null.
 */
@JvmField
val nullValue = DefaultValueHolder<Any?> { null }
