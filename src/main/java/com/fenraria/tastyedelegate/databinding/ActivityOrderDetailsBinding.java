/*
 * Shows one order's details by copying six ObservableField<String> values from an OrderDetails
 * into six TextViews. setOrder and each field's change callback set a bit in mDirtyFlags and
 * request a rebind. executeBindings then clears the bits, re-registers and reads only the fields
 * whose bits are set, and writes only the matching TextViews. Buttons, radio buttons, the back
 * image and the MapView are located by id and exposed as public fields, but nothing is bound to
 * them here. Instances come from the inflate and bind factories, which check the root view's tag.
 */
package com.fenraria.tastyedelegate.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.maps.MapView;
import com.fenraria.tastyedelegate.BR;
import com.fenraria.tastyedelegate.R;
import com.fenraria.tastyedelegate.viewUi.OrderDetails;

public class ActivityOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnDirections;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final RadioButton chAmountcharged;
    @NonNull
    public final RadioButton chMoving;
    @NonNull
    public final RadioButton chRecieving;
    @NonNull
    public final RadioButton chTBusyNow;
    @NonNull
    public final RadioButton chThereWasAproblem;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final MapView mapView;
    @Nullable
    private OrderDetails mOrder;
    /**
     * Pending-work bits: 1 address, 2 userPhone, 4 payment, 8 userName, 16 totalPrice, 32
     * orderNumber changed, 64 order set, 128 full rebind. The -1 start is replaced by 128 when the
     * constructor calls invalidateAll. All access holds this object's lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout boundLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvPayment;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUserName;

    // Views with ids but without bound expressions, mapped to their binding index
    static {
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.btnDirections, 8);
        sViewsWithIds.put(R.id.map_view, 9);
        sViewsWithIds.put(R.id.chRecieving, 10);
        sViewsWithIds.put(R.id.chMoving, 11);
        sViewsWithIds.put(R.id.chAmountcharged, 12);
        sViewsWithIds.put(R.id.chThereWasAproblem, 13);
        sViewsWithIds.put(R.id.chTBusyNow, 14);
        sViewsWithIds.put(R.id.btnSend, 15);
    }

    public ActivityOrderDetailsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // 6 observable slots, one per OrderDetails field registered in executeBindings with ids 0
        // to 5.
        super(component, view, 6);
        // 16 slots: 0 is the root layout, 1 to 6 the bound TextViews found by tag, 7 to 15 the
        // views located by id from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds);
        // Views located by id keep their tags; only the tagged views below have their tags cleared
        // after capture.
        this.btnDirections = (Button)bindings[8];
        this.btnSend = (Button)bindings[15];
        this.chAmountcharged = (RadioButton)bindings[12];
        this.chMoving = (RadioButton)bindings[11];
        this.chRecieving = (RadioButton)bindings[10];
        this.chTBusyNow = (RadioButton)bindings[14];
        this.chThereWasAproblem = (RadioButton)bindings[13];
        this.ivBack = (ImageView)bindings[7];
        this.mapView = (MapView)bindings[9];
        this.boundLayout = (LinearLayout)bindings[0];
        this.boundLayout.setTag(null);
        this.tvAddress = (TextView)bindings[3];
        this.tvAddress.setTag(null);
        this.tvOrderNumber = (TextView)bindings[1];
        this.tvOrderNumber.setTag(null);
        this.tvPayment = (TextView)bindings[5];
        this.tvPayment.setTag(null);
        this.tvPhone = (TextView)bindings[4];
        this.tvPhone.setTag(null);
        this.tvPrice = (TextView)bindings[6];
        this.tvPrice.setTag(null);
        this.tvUserName = (TextView)bindings[2];
        this.tvUserName.setTag(null);
        this.setRootTag(view);
        // Queues the first full pass; with no order set yet it writes null into all six TextViews.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone triggers everything, because every field mask (193 to 224) and the outer
            // 255 include it.
            this.mDirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // BR.order is the id setOrder passes to notifyPropertyChanged. Any other id returns false.
        if (BR.order == variableId) {
            // An object that is not an OrderDetails throws ClassCastException; null clears the
            // order.
            this.setOrder((OrderDetails)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public void setOrder(@Nullable OrderDetails order) {
        this.mOrder = order;
        synchronized (this) {
            // Bit 64 is in every field mask, so a new order re-registers and re-reads all six
            // fields. Example: 64&193, 64&194 and so on up to 64&224 all give 64, so each TextView
            // is rewritten.
            mDirtyFlags |= 64L;
        }

        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Nullable
    public OrderDetails getOrder() {
        return this.mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slot: 0 address, 1 userPhone, 2 payment, 3
        // userName, 4 totalPrice, 5 orderNumber. A true result makes the base class schedule a
        // rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeOrderAddress((ObservableField)object, fieldId);
            case 1:
                return this.onChangeOrderUserPhone((ObservableField)object, fieldId);
            case 2:
                return this.onChangeOrderPayment((ObservableField)object, fieldId);
            case 3:
                return this.onChangeOrderUserName((ObservableField)object, fieldId);
            case 4:
                return this.onChangeOrderTotalPrice((ObservableField)object, fieldId);
            case 5:
                return this.onChangeOrderOrderNumber((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrderAddress(ObservableField<String> field, int fieldId) {
        // Only BR._all, which ObservableField.set reports, marks the field; the six handlers
        // differ only in the bit they set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOrderUserPhone(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOrderPayment(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOrderUserName(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOrderTotalPrice(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOrderOrderNumber(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderDetails order = this.mOrder;
        String addressText;
        String userPhoneText;
        String paymentText;
        String userNameText;
        String totalPriceText;
        String orderNumberText;
        // 255 covers every bit; each inner mask is one field bit plus 64|128.
        if ((255L & dirtyFlags) != 0L) {
            // 193 is 128|64|1. Example: an address edit leaves flags at 1, so only this block
            // reads a value. The other five stay null but are never written, because each setText
            // below tests the same mask as its read.
            if ((dirtyFlags & 193L) != 0L) {
                ObservableField<String> address = null;
                if (order != null) {
                    address = order.address;
                }

                // Points slot 0 at the current address field, dropping the previous order's field,
                // or stops watching when the order or its field is null.
                this.updateRegistration(0, address);
                if (address != null) {
                    addressText = address.get();
                } else {
                    addressText = null;
                }
            } else {
                addressText = null;
            }

            if ((dirtyFlags & 194L) != 0L) {
                ObservableField<String> userPhone = null;
                if (order != null) {
                    userPhone = order.userPhone;
                }

                this.updateRegistration(1, userPhone);
                if (userPhone != null) {
                    userPhoneText = userPhone.get();
                } else {
                    userPhoneText = null;
                }
            } else {
                userPhoneText = null;
            }

            if ((dirtyFlags & 196L) != 0L) {
                ObservableField<String> payment = null;
                if (order != null) {
                    payment = order.payment;
                }

                this.updateRegistration(2, payment);
                if (payment != null) {
                    paymentText = payment.get();
                } else {
                    paymentText = null;
                }
            } else {
                paymentText = null;
            }

            if ((dirtyFlags & 200L) != 0L) {
                ObservableField<String> userName = null;
                if (order != null) {
                    userName = order.userName;
                }

                this.updateRegistration(3, userName);
                if (userName != null) {
                    userNameText = userName.get();
                } else {
                    userNameText = null;
                }
            } else {
                userNameText = null;
            }

            if ((dirtyFlags & 208L) != 0L) {
                ObservableField<String> totalPrice = null;
                if (order != null) {
                    totalPrice = order.totalPrice;
                }

                this.updateRegistration(4, totalPrice);
                if (totalPrice != null) {
                    totalPriceText = totalPrice.get();
                } else {
                    totalPriceText = null;
                }
            } else {
                totalPriceText = null;
            }

            if ((dirtyFlags & 224L) != 0L) {
                ObservableField<String> orderNumber = null;
                if (order != null) {
                    orderNumber = order.orderNumber;
                }

                this.updateRegistration(5, orderNumber);
                if (orderNumber != null) {
                    orderNumberText = orderNumber.get();
                } else {
                    orderNumberText = null;
                }
            } else {
                orderNumberText = null;
            }
        } else {
            // With no bits set, none of the guarded writes below runs, so these nulls never reach
            // a view.
            orderNumberText = null;
            addressText = null;
            userPhoneText = null;
            userNameText = null;
            totalPriceText = null;
            paymentText = null;
        }

        // The writes run in a different order from the reads, but each TextView depends on one
        // field alone, so the order does not change the result.
        if ((dirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAddress, addressText);
        }

        if ((dirtyFlags & 224L) != 0L) {
            TextViewBindingAdapter.setText(this.tvOrderNumber, orderNumberText);
        }

        if ((dirtyFlags & 196L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPayment, paymentText);
        }

        if ((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPhone, userPhoneText);
        }

        if ((dirtyFlags & 208L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrice, totalPriceText);
        }

        if ((dirtyFlags & 200L) != 0L) {
            TextViewBindingAdapter.setText(this.tvUserName, userNameText);
        }

    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup){
        return inflate(inflater,viewGroup,attachToViewGroup,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable DataBindingComponent component) {
        // The cast expects DataBindingUtil to map activity_order_details to this class.
        return (ActivityOrderDetailsBinding)DataBindingUtil.inflate(inflater,R.layout.activity_order_details,viewGroup,attachToViewGroup,component);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and without attaching, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.activity_order_details,null,false),component);
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any tag other than this layout's root tag, including none, throws a RuntimeException.
        if ("layout/activity_order_details_0".equals(view.getTag())) {
            return new ActivityOrderDetailsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
