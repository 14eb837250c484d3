/*
 * Abstract subtype of BaseItem that adds no members of its own.
 */
package base;

import common.BaseItem;

public abstract class BaseHolder extends BaseItem {

}
