/*
 * An exception type that only carries a message.
 */
package p.haeg.w

class ConfigDownloadException(message: String) : Exception(message)
