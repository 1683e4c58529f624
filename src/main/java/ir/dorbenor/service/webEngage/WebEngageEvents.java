/*
 * Empty interface with no methods, implemented by WebEngageService.
 */
package ir.dorbenor.service.webEngage;

public interface WebEngageEvents {
}
